// Stand-in for the Google Mobile Ads SDK class
// com.google.android.gms.ads.rewarded.RewardedAdLoadCallback, for running under Robolectric
// without the SDK.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Told the outcome of RewardedAd.load; both methods do nothing by default. */
public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
