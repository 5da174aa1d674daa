/*
 * Loads and shows a single rewarded ad held in process-wide state and reports every outcome to the
 * caller as a string code. loadRewardedAd starts a request only when no ad is cached and none is
 * loading. RewardedAdLoadListener later fills rewardedAd and clears isLoading. showRewardedAd then
 * displays the cached ad.
 */
package app.rewarded

import app.vpn2.UiHelpers
import android.app.Activity
import android.util.Log
import app.adapters.UserRewardListener
import app.ads.RewardedAdFlow
import app.ads.FullScreenAdCallback
import app.ads.LoadingDialog
import billing.AppFlags
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

object RewardedAdHolder {

    /**
     * Set only by RewardedAdLoadListener. It is null when no ad is ready.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Stays true from the load request until the listener gets success or failure, and blocks
     * duplicate requests in that time.
     */
    var isLoading = false



    fun loadRewardedAd(
        activity: Activity,
        adId: String,
        onResult: (String) -> Unit
    ) {
        // The loading dialog is shown on every call, whichever branch follows.
        LoadingDialog.showLoadingDialog(activity)
        if (rewardedAd == null && !isLoading) {
            RewardedAdFlow.isRewardedFlowActive=true
            val adRequest = AdRequest.Builder().build()
            isLoading = true
            Log.d("rewarded_ad_log", "Rewarded Ad load call $adId")
            val callback = RewardedAdLoadListener(onResult)

            RewardedAd.load(
                activity,
                adId,
                adRequest,
                callback
            )
        }else if (rewardedAd==null){
            onResult.invoke("rewarded_ad_is_null_loading")
        }else{
            // An ad is already cached, so it is reported as loaded without a network request.
            isLoading = false
            Log.d("rewarded_ad_log", "Rewarded Ad loaded.")
            RewardedAdFlow.isRewardedFlowActive=true
            onResult.invoke("on_rewarded_loaded")
        }
    }

    fun showRewardedAd(
        activity: Activity,
        onResult: (String) -> Unit
    ) {
        // Premium users skip the ad completely and get "is_premium".
        if (AppFlags.isPremium){
            onResult.invoke("is_premium")
            return
        }


        if (rewardedAd != null) {
            // Shared between the content callback and the reward listener
            val rewardRef = Ref.BooleanRef()
            rewardedAd?.setFullScreenContentCallback(
                    FullScreenAdCallback(rewardRef, onResult,activity)
            )



            UiHelpers.logEvent("rewarded_ad")
            rewardedAd?.show(
                activity,
                UserRewardListener(
                    12,
                    rewardRef,
                    onResult
                )
            )
        } else {
            // Reached when no load has finished yet or the last load failed.
            Log.d("rewarded_ad_log", "The rewarded ad wasn't ready yet.")
            onResult.invoke("The rewarded ad wasn't ready yet." )
        }
    }
}
