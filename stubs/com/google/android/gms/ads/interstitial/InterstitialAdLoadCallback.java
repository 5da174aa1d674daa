// Stand-in for the Google Mobile Ads SDK class
// com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback, for running under
// Robolectric without the SDK.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told the outcome of InterstitialAd.load; both methods do nothing by default. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
