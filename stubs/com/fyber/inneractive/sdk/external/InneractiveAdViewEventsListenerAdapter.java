// Stand-in for the DT Exchange (Fyber) SDK's InneractiveAdViewEventsListenerAdapter, only as extended by app/ads/fyber/AdViewEventsForwarder.java; no logic runs here.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewEventsListenerAdapter {
    public void onAdClicked(InneractiveAdSpot adSpot) {
    }

    public void onAdImpression(InneractiveAdSpot adSpot) {
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
    }
}
