/*
 * Reacts to string events from a rewarded ad and its fallback interstitial, with mode choosing the
 * stage. Mode 0 handles the load result, mode 1 the rewarded show result and mode 2 the
 * interstitial result, each building the callback for the next stage. A reward or an interstitial
 * impression extends the session by AdsConfig.sessionTimeoutMillis, refreshes AppSession and calls
 * OpenVPNService.j; failures dismiss the dialog and fall back to an interstitial or a try-again
 * toast. The mode 1 callback gets activity and host swapped, and the fallback interstitial
 * callback gets host for both.
 */
package app.main

import app.ads.InterstitialAdManager
import app.ads.LoadingDialog
import app.ads.dismissLoadingDialog
import android.util.Log
import androidx.lifecycle.lifecycleScope
import ads.CallbackDispatcher
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.home.fragment.HomeFragment
import ads2.AdsConfig
import de.blinkt.openvpn.core.OpenVPNService
import dialogs.DialogFragmentHolder
import app.home.tasks.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rewarded.RewardedAdHolder
import app.session.AppSession
import app.timer.TimerManager

class RewardedAdCallback(
    private val activity: MainActivity,
    private val host: MainActivity,
    private val dialog: DialogFragmentHolder,
    private val mode: Int
) : (String) -> Unit {

    /**
     * Always selects mode 2; its parameter order differs from the primary constructor, with dialog
     * second.
     */
    constructor(activity: MainActivity, dialog: DialogFragmentHolder, host: MainActivity) :
        this(activity, host, dialog, 2)

    override fun invoke(p1: String) {
        when (mode) {
            // Result of loading the rewarded ad
            0 -> {
                // Events are matched by exact string; any other value is ignored in this mode.
                if (p1 == "on_rewarded_loaded") {
                    RewardedAdHolder.showRewardedAd(activity, RewardedAdCallback(host, activity, dialog, 1))
                } else if (p1 == "on_rewarded_failed_to_load") {
                    // Dismissing is guarded on its own, so a throw from the dismiss still lets
                    // the loading dialog close and the fallback interstitial be shown.
                    try {
                        dialog.dismiss()
                    } catch (e: Throwable) {
                        e.localizedMessage?.let { Log.d("TryCatch", it) }
                    }
                    try {
                        // The loading dialog's dismissal is launched on the main dispatcher and
                        // not awaited, so the interstitial request below starts without waiting
                        // for it.
                        if (LoadingDialog.isShowing) {
                            CoroutineScope(
                                Dispatchers.Main + CoroutineErrorHandler(CoroutineExceptionHandler.Key, 3)
                            ).launch { dismissLoadingDialog() }
                        }
                        // Fallback interstitial; its result returns to this class in mode 2
                        // through the secondary constructor.
                        InterstitialAdManager.showAd(
                            activity,
                            AdsConfig.interstitialAdUnitId,
                            RewardedAdCallback(
                                host,
                                dialog,
                                host
                            )
                        )
                    } catch (e: Throwable) {
                        e.localizedMessage?.let { Log.d("TryCatch", it) }
                    }
                }
            }

            // Result of showing the rewarded ad
            1 -> {
                // Dismissed and impression events are accepted but do nothing; unlisted strings
                // are ignored too.
                when (p1) {
                    "user-earned_the_reward" -> {
                        Log.e("showRewarded", "time - Addfragment ")
                        val remainingTime = HomeFragment.remainingTime
                        // Earning the reward adds AdsConfig.sessionTimeoutMillis to the remaining
                        // time in ms, for example 120000 plus 3600000 gives 3720000.
                        remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
                        // When updateHelper is null only remainingTime holds the new total.
                        activity.updateHelper?.setTime(remainingTime.value)

                        AppSession.getInstance().refresh()
                        OpenVPNService.j()
                        // The time is added either way; only the confirmation toast depends on
                        // TimerManager reporting a running timer.
                        if (TimerManager.isRunning) {
                            Log.e("showRewarded", "time limit false AddFragment running true time 30")
                            activity.lifecycleScope.launch(
                                Dispatchers.Main,
                                block = RewardToastLambda(dialog, activity, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }

                    "on_rewarded_dismissed" -> {

                    }

                    "on_rewarded_impression" -> {

                    }

                    "on_rewarded_failed_to_show" -> {
                        // Failure to show mirrors the load failure in mode 0, but the
                        // interstitial's result goes to CallbackDispatcher mode 5 rather than back
                        // to this class.
                        try {
                            dialog.dismiss()
                        } catch (e: Throwable) {
                            e.localizedMessage?.let { Log.d("TryCatch", it) }
                        }
                        InterstitialAdManager.showAd(
                            host,
                            AdsConfig.interstitialAdUnitId,
                            { CallbackDispatcher(
                                5,
                                activity,
                                dialog
                            )(it) }
                        )
                    }
                }
            }

            // Result of showing the fallback interstitial
            else -> {
                // An interstitial impression grants the same extension as an earned reward; any
                // other event string counts as failure.
                if (p1 == "inter_impression") {
                    Log.e("showRewarded", "time limit false - Addfragment ")
                    val remainingTime = HomeFragment.remainingTime
                    remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
                    activity.updateHelper?.setTime(remainingTime.value)

                    AppSession.getInstance().refresh()
                    OpenVPNService.j()
                    if (TimerManager.isRunning) {
                        Log.e("showRewarded", "time limit false AddFragment running true time 30")
                        // Uses MinutesAddedToastCoroutine with host, where mode 1 uses
                        // RewardToastLambda with the dialog.
                        activity.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = MinutesAddedToastCoroutine(host, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    // Every other event string dismisses the dialog and queues the try-again toast
                    // on the main dispatcher.
                    dialog.dismiss()
                    activity.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = TryAgainToastCoroutine(host, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
}
