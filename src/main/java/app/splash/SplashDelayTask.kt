/*
 * Waits one second on the caller's coroutine, then tells the splash fragment to navigate onward.
 */
package app.splash

import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlinx.coroutines.delay

class SplashDelayTask(
    private val fragment: SplashFragment,
) {
    suspend fun run() {
        delay(1000)
        fragment.navigateNext()
    }
}
