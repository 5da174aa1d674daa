/*
 * One function object whose kind picks one of nine behaviours, with owner and extra cast to
 * whatever that branch needs and p1 taken as the callback's argument. A dispatcher built with
 * types that do not fit its kind throws ClassCastException when invoked. The branches cover the ad
 * frame, a handler callback, splash-screen ad events, a suspended continuation, rewarded time
 * added in the main activity, saving a preference, navigation options and mapping back stack
 * entries through a navigator.
 */
package ads

import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.main.MinutesAddedToastLambda
import app.main.TryAgainToastLambda
import app.timer.TimerManager
import app.session.AppSession

import ads2.AdsConfig

import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.home.fragment.HomeFragment
import com.example.safevpn.ui.splash.fragment.SplashFragment

import dialogs.DialogFragmentHolder
import dispatch.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavBackStackEntry
import navigation.LibraryNavController as NavController
import navigation.NavDestination
import navigation.NavGraph
import androidx.navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.Navigator
import prefs.EditablePreferences
import settings.PreferenceStore
import state.AppContextHolder
import steps.SequenceStep
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import app.dispatch.TaskRunnable
import app.vpn2.UiHelpers
import app.data.SharedPrefs

import de.blinkt.openvpn.core.OpenVPNService

class CallbackDispatcher(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * Most kinds return Unit; kind 6 returns null, and the last branch returns a back stack entry
     * or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val layoutOwner = owner as AdLayoutOwner
                // The frame is hidden before refreshAd is called; refreshAdLayout and
                // refreshAdLayoutAlt set it back to VISIBLE only when they attach a banner.
                layoutOwner.adSlot!!.adFrame.visibility = View.GONE
                val activity = extra as MainActivity
                layoutOwner.refreshAd(activity)
                return Unit
            }

            1 -> {
                val holder = owner as CoroutineContext
                // Removes pending posts of this exact TaskRunnable from the holder's handler; one
                // already run is unaffected.
                holder.handler.removeCallbacks(extra as TaskRunnable)
                return Unit
            }

            2 -> {
                val name = p1 as String
                // Only inter_impression logs splash_inter_display, and logging errors are caught
                // so the navigation below still runs.
                var handled = name == "inter_impression"
                val fragment = owner as SplashFragment
                if (handled) {
                    try {
                        UiHelpers.logEvent(fragment, "splash_inter_display")
                    } catch (th: Throwable) {
                        th.localizedMessage?.let { Log.d("TryCatch", it) }

                    }

                }
                if (AppContextHolder.isOnboarding()) {
                    // The language screen event is logged only when the interstitial failed to
                    // show or was dismissed, and only during onboarding.
                    if (name == "inter_fail_to_show" || name == "inter_dismissed") {
                        try {
                            UiHelpers.logEvent(fragment, "ob_language_display")
                        } catch (th: Throwable) {
                            th.localizedMessage?.let { Log.d("TryCatch", it) }

                        }

                    }
                    // During onboarding a server chosen in MainActivity is saved through
                    // SharedPrefs built from extra; selectedServerTag must be non-null whenever
                    // selectedServer is set, or the !! throws.
                    val server = MainActivity.selectedServer
                    if (server != null) {
                        val sharedPref = SharedPrefs(extra as FragmentActivity)
                        sharedPref.setServer(server)
                        val serverTag = MainActivity.selectedServerTag
                        sharedPref.setServerTag(serverTag!!)
                    }
                }
                // Navigation runs for every event name, whether or not onboarding is on.
                fragment.navigateToDestination()
                return Unit
            }

            3 -> {
                val fragment = owner as SplashFragment
                // Navigates first, then marks progress finished and posts TaskRunnable kind 17
                // with the string extra to the UI thread; a detached fragment has no activity, so
                // that task is skipped.
                fragment.navigateNext()
                fragment.progressFinished = true
                val activity = fragment.activity
                if (activity != null) {
                    activity.runOnUiThread(TaskRunnable(17, fragment, extra as String?))
                }
                return Unit
            }

            4 -> {
                val continuation = owner as CancellableContinuation<Any?>
                // Resumes the waiting coroutine with null; resuming the same continuation twice
                // throws IllegalStateException, so this must run once per continuation.
                continuation.resume(null)
                return Unit
            }

            5 -> {
                val ad = p1 as String
                val extra = extra as DialogFragmentHolder
                MainActivity.firebaseAnalytics
                var handled = ad == "inter_impression"
                val owner = owner as MainActivity
                if (handled) {
                    Log.e("showRewarded", "time limit false - Addfragment ")
                    val timeRef = HomeFragment.remainingTime
                    // Example: with remainingTime at 60000 and sessionTimeoutMillis at 30000 the
                    // value becomes 90000, which then goes to updateHelper, the session and the
                    // VPN service timer.
                    timeRef.value = timeRef.value + AdsConfig.sessionTimeoutMillis
                    val updateHelper = owner.updateHelper
                    if (updateHelper != null) updateHelper.setTime(timeRef.value)
                    AppSession.getInstance().refresh()
                    OpenVPNService.updateTimer()
                    // The minutes-added toast is shown only while a timer is running; it runs on
                    // Main in the activity's lifecycle scope, so it is cancelled when that scope
                    // ends.
                    if (TimerManager.isRunning) {
                        Log.e("showRewarded", "time limit false AddFragment running true time 30")
                        owner.lifecycleScope.launch(
                            Dispatchers.Main, block = MinutesAddedToastLambda(
                                owner, null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    try {
                        // Any other event dismisses the dialog and shows the retry toast; if
                        // dismiss throws, the toast is skipped and only the error is logged.
                        extra.dismiss()
                        owner.lifecycleScope.launch(
                            Dispatchers.Main, block = TryAgainToastLambda(
                                owner, null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    } catch (th3: Throwable) {
                        th3.localizedMessage?.let { Log.d("TryCatch", it) }

                    }
                }
                return Unit
            }

            6 -> {
                val prefs = p1 as EditablePreferences
                val store = owner as PreferenceStore
                val value = extra as String
                // The value is written under storedValueKey before the store is told, so
                // onValueSaved sees prefs already holding it.
                prefs.put(PreferenceStore.storedValueKey, value)
                store.onValueSaved(prefs, value)
                return null
            }

            7 -> {
                val options = p1 as NavOptionsBuilder
                val builder = options.builder
                builder.enterAnim = 0
                builder.exitAnim = 0
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                // Only a NavGraph owner gets popUpTo set; any other destination, including null,
                // leaves only the animation values on the options.
                val destination = owner as NavDestination?
                if (destination is NavGraph) {
                    // Stop when the current destination's parent is part of this graph's hierarchy
                    for (node in generateSequence<NavDestination>(destination, SequenceStep(16))) {
                        // The chain from SequenceStep(16) is walked from the graph; if any node
                        // equals the parent of the controller's current destination, no popUpTo is
                        // added.
                        val currentDestination = (extra as NavController).impl.currentDestination()
                        if (node == currentDestination?.parent) return Unit
                    }
                    val graph = (extra as NavController).impl.graph()
                    val startDestination =
                        generateSequence<NavDestination>(graph, SequenceStep(17)).last()
                    options.popUpToId = startDestination.info.id
                    options.popUpToInclusive = true
                    return Unit
                }
                return Unit
            }

            else -> {
                val entry = p1 as NavBackStackEntry
                val destination = entry.destination
                // An entry with no destination maps to null.
                if (destination != null) {
                    val entryState = entry.impl
                    val bundle = entryState.arguments()
                    val navigator = this.owner as Navigator
                    val navDestination = navigator.navigate(
                        destination, bundle, extra as NavOptions?
                    )
                    // A null navigate result drops the entry, the same destination keeps the entry
                    // unchanged, and a different one gets a new entry from the navigator's state
                    // with the original arguments passed through addDefaultArgs.
                    if (navDestination != null) return if (navDestination == destination) entry else navigator.state()
                        .createEntry(
                            navDestination, navDestination.addDefaultArgs(entryState.arguments())
                        )
                    return null
                }
                return null
            }
        }
    }
}
