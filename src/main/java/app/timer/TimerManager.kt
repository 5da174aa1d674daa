package app.timer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.session.AppSession
import billing.AppFlags
import com.example.safevpn.ui.home.fragment.HomeFragment
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A free user's connection timer: while connected it counts [HomeFragment.remainingTime] down,
 * second by second, and stops the VPN when it reaches zero. Premium users have no timer.
 */
object TimerManager {

    /** Whether the countdown is running now. */
    @JvmStatic
    var isRunning = false

    var timerJob: Job? = null

    private var scope: CoroutineScope? = null

    /** The remaining time, in ms, as the screens show it. */
    val remainingTime: StateFlow<Long> get() = HomeFragment.remainingTime

    /** The countdown runs while [activity] lives. */
    fun startTimer(activity: FragmentActivity) {
        scope = activity.lifecycleScope
    }

    /** Counts down again from [HomeFragment.timerDuration]. */
    fun restartTimer() {
        // Nothing happens until startTimer has given a scope.
        val scope = scope ?: return
        if (AppFlags.isPremium) return
        // Cancels any earlier countdown, so two never run at once.
        timerJob?.cancel()
        HomeFragment.remainingTime.value = HomeFragment.timerDuration
        // Passes the reset time to the running VPN.
        OpenVPNService.updateTimer()
        isRunning = true
        timerJob = scope.launch {
            while (HomeFragment.remainingTime.value > 0) {
                delay(1000)
                // Counts in whole seconds and never goes below zero. For example, 2500 becomes
                // 1500, then 500, then 0 after three ticks.
                HomeFragment.remainingTime.value = (HomeFragment.remainingTime.value - 1000).coerceAtLeast(0)
            }
            // Reached only when the time runs out. Cancelling, or the activity ending, skips this
            // line and the stop.
            isRunning = false
            // the free time is used up
            AppSession.getInstance().stopVpn()
        }
    }

    /**
     * Does not stop the VPN or reset the remaining time.
     */
    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        isRunning = false
    }
}
