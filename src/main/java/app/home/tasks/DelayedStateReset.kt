/*
 * Waits one second, then sets uiState.index to -1, so ServerListLoop.run returns at once.
 */
package app.home.tasks

import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.delay

suspend fun delayedStateReset(fragment: HomeFragment) {
    delay(1_000)
    fragment.uiState.apply { index = -1 }
}
