// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.OnUserEarnedRewardListener,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told the reward when the user has earned it during a rewarded ad's show. */
public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
