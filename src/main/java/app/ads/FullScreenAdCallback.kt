/*
 * Routes full-screen ad lifecycle events for interstitial and rewarded ads through one callback,
 * branching on a mode fixed at construction. The branches keep the shared
 * FullScreenAdState.isFullScreenAdShowing flag in step with the ad. It is set true on interstitial
 * impression or rewarded show, and false on dismissal or interstitial show failure. Interstitial
 * branches also stamp InterstitialAdManager.lastShownTime, which showAd reads for its interval
 * check, and clear the cached ad so the next loadAd sends a fresh request. Rewarded branches clear
 * RewardedAdHolder.rewardedAd instead, and outcomes reach the caller as strings such as
 * inter_dismissed through the callback.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.AppHelpers
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.vpn2.UiHelpers
import app.revenue.PaidEventListener
import app.tasks.AdRetryTask
import ads2.AdsConfig
import com.example.safevpn.common.activities.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rewarded.RewardedAdHolder
import java.io.Serializable
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Full-screen content callback shared by interstitial and rewarded ads.
 *  — mode 0: interstitial, reloads the ad after a delay once dismissed
 *  — mode 1: interstitial shown from a FragmentActivity, reloads right after dismissal
 *  — mode 2: rewarded ad
 */
class FullScreenAdCallback : FullScreenContentCallback {

    /**
     * May be null; mode 0 and the rewarded branches reach it through is checks and ?.let.
     */
    private val activity: Activity?
    private val data: Serializable
    private val callback: (String) -> Unit
    /**
     * 0 and 1 select an interstitial branch and every other value falls to the rewarded else
     * branches, except in onAdShowedFullScreenContent, which acts only on exactly 2.
     */
    private val mode: Int

    /** Interstitial modes 0 and 1; [adUnitId] is reloaded after dismissal */
    constructor(activity: Activity?, callback: (String) -> Unit, adUnitId: String, mode: Int) {
        this.activity = activity
        // For interstitial modes data holds the ad unit id as a String, which interAdId casts back
        // for reloads.
        this.data = adUnitId
        this.callback = callback
        this.mode = mode
    }

    /** Mode 2 (rewarded): the dismiss callback is skipped when the flag is set */
    constructor(data: Ref.BooleanRef, callback: (String) -> Unit, activity: Activity?) {
        this.activity = activity
        // The BooleanRef holder is stored, not its value, so a flag the caller sets after
        // construction is still seen when the ad is dismissed.
        this.data = data
        this.callback = callback
        this.mode = 2
    }

    /**
     * Valid only when the first constructor stored a String; on a BooleanRef the cast throws
     * ClassCastException.
     */
    private fun interAdId(): String = data as String

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                // Inter (Activity)
                super.onAdDismissedFullScreenContent()
                if (activity is MainActivity) {
                    UiHelpers.logAdEvent(this, "interstitial_ad_dismiss")
                }
                FullScreenAdState.isFullScreenAdShowing = false
                // The dismissal time starts the interval that showAd measures before it shows
                // another interstitial.
                InterstitialAdManager.lastShownTime = Calendar.getInstance().timeInMillis

                // With retryDelaySeconds of 30 this gives (30 - 8) * 1000 = 22000 ms; a value
                // under 8 goes negative, which Handler clamps to zero, so the task runs at once.
                val delayMillis = (AdsConfig.retryDelaySeconds - 8L) * 1000

                // Posting to the main looper runs AdRetryTask on the UI thread after the delay,
                // with the same activity and ad unit id.
                Handler(Looper.getMainLooper()).postDelayed(
                    AdRetryTask(16, activity, interAdId()),
                    delayMillis
                )
                callback.invoke("inter_dismissed")
            }
            1 -> {
                // Inter (Fragment)
                super.onAdDismissedFullScreenContent()
                val fragmentActivity = activity as FragmentActivity
                if (fragmentActivity is MainActivity) {
                    UiHelpers.logAdEvent(this, "interstitial_ad_dismiss")
                }
                FullScreenAdState.isFullScreenAdShowing = false
                InterstitialAdManager.lastShownTime = Calendar.getInstance().timeInMillis
                // Mode 1 reloads straight away instead of through a delayed task; loadAd still
                // skips the request if an ad is already cached.
                InterstitialAdManager.preloadAd(fragmentActivity, interAdId())
                callback.invoke("inter_dismissed")
            }
            else -> {
                // Rew (Activity)
                Log.d("rewarded_ad_log", "Rewarded Ad was dismissed.")
                UiHelpers.logAdEvent(this, "reward_ad_dismiss")
                if (!(data as Ref.BooleanRef).element) {
                    callback.invoke("on_rewarded_dismissed")
                }
                FullScreenAdState.isFullScreenAdShowing = false
                // The used ad is dropped from the holder, so it is not shown a second time.
                RewardedAdHolder.rewardedAd = null
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0 -> {
                // Inter (Activity)
                super.onAdFailedToShowFullScreenContent(adError)
                FullScreenAdState.isFullScreenAdShowing = false
                // adState 1 is posted only on show failure, while load results post 2 from
                // InterstitialLoadCallback; postValue delivers the change on the main thread
                // later.
                InterstitialAdManager.adState.postValue(1)
                Log.i("Interstitial_ad_log", "onAdFailedToShowFullScreenContent: ")
                callback.invoke("inter_fail_to_show")
            }
            1 -> {
                // Inter (Fragment)
                super.onAdFailedToShowFullScreenContent(adError)
                FullScreenAdState.isFullScreenAdShowing = false
                InterstitialAdManager.adState.postValue(1)
                Log.i("Interstitial_ad_log", "onAdFailedToShowFullScreenContent: ")
                callback.invoke("inter_fail_to_show")
            }
            else -> {
                // Rew (Activity)
                Log.d("rewarded_ad_log", "Rewarded Ad failed to show.")
                // The loading dialog is dismissed on the main thread with every coroutine
                // exception swallowed; a failed rewarded show does not reset the showing flag
                // here.
                CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                    dismissLoadingDialog()
                }
                RewardedAdHolder.rewardedAd = null
                callback.invoke("on_rewarded_failed_to_show")
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> {
                // Inter (Activity)
                super.onAdImpression()
                if (activity is MainActivity) {
                    UiHelpers.logAdEvent(this, "interstitial_ad_dislplay")
                }
                FullScreenAdState.isFullScreenAdShowing = true
                // Revenue is logged from the cached ad before it is cleared below; reversing the
                // order would skip the revenue log.
                activity?.let { activitySafe ->
                    InterstitialAdManager.interstitialAd?.let { interstitialAd ->
                        AppHelpers.logInterstitialRevenue(interstitialAd, activitySafe)
                    }
                }
                // Clearing the cached ad makes the next loadAd send a new request instead of
                // reporting that an ad is already loaded.
                InterstitialAdManager.interstitialAd = null
                Log.i("Interstitial_ad_log", "onAdImpression: ")
                Log.d("inttttteeee", " aaaaaaaa")
                callback.invoke("inter_impression")
            }
            1 -> {
                // Inter (Fragment)
                super.onAdImpression()
                val fragmentActivity = activity as FragmentActivity
                if (fragmentActivity is MainActivity) {
                    UiHelpers.logAdEvent(this, "interstitial_ad_dislplay")
                }
                FullScreenAdState.isFullScreenAdShowing = true
                InterstitialAdManager.interstitialAd?.let { interstitialAd ->
                    AppHelpers.logInterstitialRevenue(interstitialAd, fragmentActivity)
                }
                InterstitialAdManager.interstitialAd = null
                Log.i("Interstitial_ad_log", "onAdImpression: ")
                Log.d("inttttteeee", " aaaaaaaa")
                callback.invoke("inter_impression")
            }
            else -> {
                // Rew (Activity)
                super.onAdImpression()
                // The paid-event listener is attached at impression time to whatever ad the holder
                // still has; a null activity skips it.
                activity?.let { activitySafe ->
                    RewardedAdHolder.rewardedAd?.setOnPaidEventListener(PaidEventListener(activitySafe, 4))
                }
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            // Only the rewarded mode acts on show; the interstitial modes raise the showing flag
            // in onAdImpression instead.
            2 -> {
                // Rew
                CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                    dismissLoadingDialog()
                }
                Log.d("rewarded_ad_log", "Rewarded Ad showed fullscreen content.")
                UiHelpers.logAdEvent(this, "reward_ad_show")
                FullScreenAdState.isFullScreenAdShowing = true
                callback.invoke("on_rewarded_impression")
            }
            else -> {
                super.onAdShowedFullScreenContent()
            }
        }
    }
}
