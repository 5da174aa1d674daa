// Stand-in for Google's Fyber mediation adapter (i = MEDIATOR_NAME, d = its private MediationBannerListener), only as used by app/ads/fyber/AdViewEventsForwarder.java and FyberInitListener.java; no logic runs here.
package com.google.ads.mediation.fyber;

import com.fyber.inneractive.sdk.external.InneractiveMediationName;

public class FyberMediationAdapter {
    public static InneractiveMediationName i = InneractiveMediationName.ADMOB;

    public BannerListener d;

    public interface BannerListener {
        void onAdClicked(FyberMediationAdapter adapter);

        void onAdOpened(FyberMediationAdapter adapter);

        void onAdClosed(FyberMediationAdapter adapter);

        void onAdLeftApplication(FyberMediationAdapter adapter);
    }
}
