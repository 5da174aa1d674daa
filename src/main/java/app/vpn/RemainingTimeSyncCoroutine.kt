package app.vpn

import app.timer.TimerManager
import com.example.safevpn.ui.connection.ConnectionFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Like runTimerUpdate, but it feeds TimerManager's remaining time into timerText through kind 1.
 */
fun runRemainingTimeSync(fragment: ConnectionFragment): suspend CoroutineScope.() -> Unit = {
    TimerManager.remainingTime.collect(TimerTextUpdater(fragment, 1))
}
