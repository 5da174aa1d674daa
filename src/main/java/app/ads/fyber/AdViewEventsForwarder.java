/*
 * Translates Fyber ad-view events into calls on the object held in the FyberMediationAdapter's d
 * field, passing the adapter itself as the argument. A click is reported as a click followed by an
 * open. Closing the in-app browser reports a close, and opening an external app reports leaving
 * the application.
 */
package app.ads.fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerAdapter;
import com.google.ads.mediation.fyber.FyberMediationAdapter;

public final class AdViewEventsForwarder extends InneractiveAdViewEventsListenerAdapter {

    public final FyberMediationAdapter adapter;

    public AdViewEventsForwarder(FyberMediationAdapter fyberMediationAdapter) {
        this.adapter = fyberMediationAdapter;
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        adapter.d.onAdClicked(adapter);
        adapter.d.onAdOpened(adapter);
    }

    /**
     * Impressions produce no forwarded call.
     */
    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        adapter.d.onAdClosed(adapter);
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        adapter.d.onAdLeftApplication(adapter);
    }
}
