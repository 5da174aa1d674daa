// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.rewarded.RewardItem,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad gives; here always 1 "reward". */
public interface RewardItem {

    int getAmount();

    String getType();
}
