/*
 * Drives the reward flow for the home screen from string status messages. When a rewarded ad
 * loads, it is shown, and earning the reward adds AdsConfig.sessionTimeoutMillis to
 * HomeFragment.remainingTime, saves the total and toggles the VPN. If the rewarded ad fails to
 * load or to show, any loading dialog is dismissed and an interstitial on the offerwall unit is
 * shown instead. That interstitial's impression grants the same reward, and any other interstitial
 * message launches a retry toast. Messages matching no branch are ignored.
 */
package app.home.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.InterstitialAdManager
import app.ads.LoadingDialog
import app.ads.dismissLoadingDialog
import ads2.AdsConfig
import app.rewarded.RewardedAdHolder

/**
 * Because it is a (String) -> Unit, an instance can be passed directly as a message listener, and
 * it keeps the activity and fragment for every nested callback.
 */
class RewardedAdCallback(
    private val activity: MainActivity,
    private val fragment: HomeFragment
) : (String) -> Unit {

    override fun invoke(msg: String) {
        when (msg) {
            "on_rewarded_loaded" -> {
                RewardedAdHolder.showRewardedAd(activity, object : (String) -> Unit {
                    override fun invoke(msg: String) {
                        // Only user-earned_the_reward changes the time; impression and dismissal
                        // are ignored, and unlisted messages fall through with no effect.
                        when (msg) {
                            "user-earned_the_reward" -> {
                                HomeFragment.isSecondLaunch = false
                                val fragment2 = fragment
                                val remainingTime = HomeFragment.remainingTime
                                Log.e("showRewarded", "time limit true home")
                                // Adds one session on top of what is left. For example, with
                                // 120,000 ms remaining and a sessionTimeoutMillis of 1,800,000,
                                // the new value is 1,920,000 ms.
                                remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
                                // The new total is stored before toggleVpn runs, so the saved
                                // value already includes the reward.
                                fragment2.sharedPrefs.setTime(remainingTime.value)
                                fragment2.toggleVpn()
                            }

                            "on_rewarded_impression", "on_rewarded_dismissed" -> Unit

                            "on_rewarded_failed_to_show" -> {
                                if (LoadingDialog.isShowing) {
                                    // The dismiss runs in a fresh Main-dispatcher scope whose
                                    // handler swallows any exception. launch does not wait, so the
                                    // interstitial below is requested right away, possibly before
                                    // the dialog is gone.
                                    CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                                        dismissLoadingDialog()
                                    }
                                }
                                // Fallback when the loaded rewarded ad cannot be shown: an
                                // interstitial on the offerwall unit stands in for it.
                                InterstitialAdManager.showAd(
                                    activity,
                                    AdsConfig.offerwallAdUnitId,
                                    object : (String) -> Unit {
                                        override fun invoke(msg: String) {
                                            // Here the reward is granted on the interstitial's
                                            // impression message, not on a completion event.
                                            when (msg) {
                                                "inter_impression" -> {
                                                    Log.i("intertitial_ad_log", "granting reward ")
                                                    HomeFragment.isSecondLaunch = false
                                                    val fragment2 = fragment
                                                    val remainingTime = HomeFragment.remainingTime
                                                    Log.e("showRewarded", "time limit true home")
                                                    remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
                                                    fragment2.sharedPrefs.setTime(remainingTime.value)
                                                    fragment2.toggleVpn()
                                                }
                                                else -> {
                                                    // Every message other than inter_impression launches
                                                    // TryAgainToast on Main in the fragment's lifecycle
                                                    // scope, so it is tied to the fragment's lifecycle.
                                                    @Suppress("UNCHECKED_CAST")
                                                    fragment.lifecycleScope.launch(Dispatchers.Main, block = TryAgainToast(activity, null) as suspend CoroutineScope.() -> Unit)
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                })
            }

            "on_rewarded_failed_to_load" -> {
                // Same fallback as a failed show, except that non-impression messages launch
                // TryAgainLaterToast.
                if (LoadingDialog.isShowing) {
                    CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                        dismissLoadingDialog()
                    }
                }
                InterstitialAdManager.showAd(
                    activity,
                    AdsConfig.offerwallAdUnitId,
                    object : (String) -> Unit {
                        override fun invoke(msg: String) {
                            when (msg) {
                                "inter_impression" -> {
                                    Log.i("intertitial_ad_log", "granting reward ")
                                    HomeFragment.isSecondLaunch = false
                                    val fragment2 = fragment
                                    val remainingTime = HomeFragment.remainingTime
                                    Log.e("showRewarded", "time limit true home")
                                    remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
                                    fragment2.sharedPrefs.setTime(remainingTime.value)
                                    fragment2.toggleVpn()
                                }
                                else -> {
                                    @Suppress("UNCHECKED_CAST")
                                    fragment.lifecycleScope.launch(Dispatchers.Main, block = TryAgainLaterToast(activity, null) as suspend CoroutineScope.() -> Unit)
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
