/*
 * Builds a coroutine body feeding HomeFragment.remainingTime into a kind-0 TimerTextUpdater on
 * each emission.
 */
package app.vpn

import com.example.safevpn.ui.connection.ConnectionFragment
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.CoroutineScope

fun runTimerUpdate(fragment: ConnectionFragment): suspend CoroutineScope.() -> Unit = {
    HomeFragment.remainingTime.collect(TimerTextUpdater(fragment, 0))
}
