/*
 * Receives the outcome of the request started by RewardedAdHolder.loadRewardedAd and writes it
 * back into the holder's shared state before it passes a string code to the caller's callback.
 */
package app.rewarded

import app.vpn2.UiHelpers
import android.util.Log
import app.ads.RewardedAdFlow
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoadListener(
val onResult: (String) -> Unit
): RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(
        adError: LoadAdError
    ) {
        // Clearing both fields lets the next loadRewardedAd call start a fresh request.
        RewardedAdHolder.isLoading = false
        RewardedAdHolder.rewardedAd = null
        Log.d("rewarded_ad_log", "Failed to load: ${adError.message}")
        RewardedAdFlow.isRewardedFlowActive = false
        onResult.invoke("on_rewarded_failed_to_load")
    }

    override fun onAdLoaded(
        rewardedAd: RewardedAd
    ) {
        RewardedAdHolder.isLoading = false
        Log.d("rewarded_ad_log", "Rewarded Ad loaded.")
        UiHelpers.logEvent(this, "reward_ad_load")
        // Caching the ad here is what lets showRewardedAd find it.
        RewardedAdHolder.rewardedAd = rewardedAd
        RewardedAdFlow.isRewardedFlowActive = true
        onResult.invoke("on_rewarded_loaded")
    }
}
