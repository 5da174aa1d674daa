// Stand-in for the PremiumAds SDK's PremiumRewardedAd (c = its reward listener), only as read by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package net.premiumads.sdk.admob;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class PremiumRewardedAd {
    public OnUserEarnedRewardListener c;
}
