// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

/** Events of a banner (AdView) or of a native load (AdLoader); every method does nothing by default. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
