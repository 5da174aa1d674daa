// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.FullScreenContentCallback,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad's show. The stand-in ads call, in order: onAdShowedFullScreenContent,
 * onAdImpression, onAdDismissedFullScreenContent; they never fail to show. Every method does
 * nothing by default.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
