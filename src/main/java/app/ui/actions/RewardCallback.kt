/*
 * Turns ad event strings into actions for a dialog host, with kind selecting the stage. Kind 0
 * handles the rewarded ad load: on success it shows the ad with a kind 1 callback, and on failure
 * it closes any loading dialog and shows an offerwall ad with a kind 2 callback. Kind 1 handles
 * the shown rewarded ad and falls back to the offerwall with kind 3 when showing fails. Kinds 2
 * and 3 both grant time on an impression and differ only in which retry toast they show for any
 * other event.
 */
package app.ui.actions

import ads2.AdsConfig
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ads.dismissLoadingDialog
import app.ads.InterstitialAdManager
import app.ads.LoadingDialog
import app.rewarded.RewardedAdHolder
import app.session.AppSession
import app.home.tasks.TryAgainLaterToast
import app.home.tasks.TryAgainToast
import base.BaseDialogFragment
import app.timer.TimerManager
import app.vpn2.logEvent
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.home.fragment.HomeFragment
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardCallback(val host: BaseDialogFragment, val activity: MainActivity, val kind: Int) : (String) -> Unit {

	/**
	 * This is the starting constructor for an ad load. Its arguments are reordered to match the
	 * primary constructor, and kind starts at 0.
	 */
	constructor(activity: MainActivity, host: BaseDialogFragment) : this(host, activity, 0)

	override fun invoke(event: String) {
		when (kind) {
			0 -> {
				val s = event
				// Events other than loaded and failed-to-load are ignored at this stage.
				if (s == "on_rewarded_loaded") {
					RewardedAdHolder.showRewardedAd(activity, RewardCallback(host, activity, 1))
				} else if (s == "on_rewarded_failed_to_load") {
					if (LoadingDialog.isShowing) {
						CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch { dismissLoadingDialog() }
					}
					InterstitialAdManager.showAd(activity, AdsConfig.offerwallAdUnitId, RewardCallback(host, activity, 2))
				}
				return
			}
			1 -> {
				val s = event
				// Dispatch checks the hash first, and each case then compares the full string. A
				// different string that shares a hash returns without doing anything.
				when (s.hashCode()) {
					-1256397821 -> {
						if (s != "user-earned_the_reward") {
							return
						}
						Log.e("showRewarded", "time limit false - Addfragment ")
						// The reward adds sessionTimeoutMillis to the shared remaining time and
						// saves the total in the host's prefs. The session and the service timer
						// are then refreshed so they read the new value. Example: with R left and
						// timeout T, the stored value becomes R + T.
						val remainingTime = HomeFragment.remainingTime
						remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
						host.sharedPrefs.setTime(remainingTime.value)
						AppSession.getInstance().refresh()
						OpenVPNService.updateTimer()
						host.logEvent("rewarded_time_added")
						// The loading dialog is closed only while the timer is running, and the
						// toast also needs a non-null context. When the timer is stopped, the time
						// is still added, but silently.
						if (TimerManager.isRunning) {
							Log.e("showRewarded", "time limit false AddFragment running true time 30")
							host.lifecycleScope.launch(Dispatchers.Main) { dismissLoadingDialog() }
							host.context?.let {
								Toast.makeText(it, "30 minutes more added", Toast.LENGTH_SHORT).show()
							}
						}
						return
					}
					908339224 -> {
						// dismissed: nothing to do
						s == "on_rewarded_dismissed"
						return
					}
					1810559536 -> {
						if (s != "on_rewarded_failed_to_show") {
							return
						}
						if (LoadingDialog.isShowing) {
							CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch { dismissLoadingDialog() }
						}
						// A failed show closes any loading dialog and falls back to the offerwall
						// ad, whose events go to a kind 3 callback.
						InterstitialAdManager.showAd(activity, AdsConfig.offerwallAdUnitId, RewardCallback(host, activity, 3))
						return
					}
					1860836474 -> {
						// impression: nothing to do
						s == "on_rewarded_impression"
						return
					}
					else -> {
						return
					}
				}
			}
			2 -> {
				val s = event
				// Any event other than inter_impression, including a failure, shows the
				// TryAgainToast in the host's lifecycle scope.
				if (s == "inter_impression") {
					Log.e("showRewarded", "time limit false - Addfragment ")
					val remainingTime = HomeFragment.remainingTime
					remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
					host.sharedPrefs.setTime(remainingTime.value)
					AppSession.getInstance().refresh()
					OpenVPNService.updateTimer()
					host.logEvent("rewarded_time_added")
					if (TimerManager.isRunning) {
						Log.e("showRewarded", "time limit false AddFragment running true time 30")
						host.lifecycleScope.launch(Dispatchers.Main) { dismissLoadingDialog() }
						host.context?.let {
							Toast.makeText(it, "30 minutes more added", Toast.LENGTH_SHORT).show()
						}
					}
				} else {
					host.lifecycleScope.launch(Dispatchers.Main, block = TryAgainToast(activity, null) as suspend CoroutineScope.() -> Unit)
				}
				return
			}
			else -> {
				val s = event
				// Grants time exactly as kind 2 does; the only difference is that other events
				// show TryAgainLaterToast.
				if (s == "inter_impression") {
					Log.e("showRewarded", "time limit false - Addfragment ")
					val remainingTime = HomeFragment.remainingTime
					remainingTime.value = remainingTime.value + AdsConfig.sessionTimeoutMillis
					host.sharedPrefs.setTime(remainingTime.value)
					AppSession.getInstance().refresh()
					OpenVPNService.updateTimer()
					host.logEvent("rewarded_time_added")
					if (TimerManager.isRunning) {
						Log.e("showRewarded", "time limit false AddFragment running true time 30")
						host.lifecycleScope.launch(Dispatchers.Main) { dismissLoadingDialog() }
						host.context?.let {
							Toast.makeText(it, "30 minutes more added", Toast.LENGTH_SHORT).show()
						}
					}
				} else {
					host.lifecycleScope.launch(Dispatchers.Main, block = TryAgainLaterToast(activity, null) as suspend CoroutineScope.() -> Unit)
				}
				return
			}
		}
	}
}
