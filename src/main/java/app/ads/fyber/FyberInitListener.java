/*
 * Reports the outcome of Fyber Marketplace initialization to a mediation
 * InitializationCompleteCallback. Any status other than SUCCESSFULLY is turned into an AdError by
 * FyberErrors.fromInitStatus. That error's message is logged as a warning and passed as the
 * failure reason.
 */
package app.ads.fyber;

import android.util.Log;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class FyberInitListener implements OnFyberMarketplaceInitializedListener {
    public final InitializationCompleteCallback initCallback;

    public FyberInitListener(InitializationCompleteCallback initializationCompleteCallback) {
        this.initCallback = initializationCompleteCallback;
    }

    @Override
    public final void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus) {
        if (fyberInitStatus != FyberInitStatus.SUCCESSFULLY) {
            AdError adError = FyberErrors.fromInitStatus(fyberInitStatus);
            Log.w("FyberMediationAdapter", adError.getMessage());
            this.initCallback.onInitializationFailed(adError.getMessage());
            // Returning here means the callback gets a single outcome per notification, never both
            // failure and success.
            return;
        }
        this.initCallback.onInitializationSucceeded();
    }
}
