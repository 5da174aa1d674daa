// Stand-in for the Fyber mediation adapter's FyberAdapterUtils.getAdError(FyberInitStatus) (obfuscated name), only as called by app/ads/fyber/FyberInitListener.java; no logic runs here.
package app.ads.fyber;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus;
import com.google.android.gms.ads.AdError;

public final class FyberErrors {
    private FyberErrors() {
    }

    public static AdError fromInitStatus(FyberInitStatus status) {
        return new AdError(0, "Fyber SDK initialization failed: " + status, "com.google.ads.mediation.fyber");
    }
}
