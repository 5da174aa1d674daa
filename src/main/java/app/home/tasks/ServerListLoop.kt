/*
 * Steps through the fragment's uiState items, one per call. An index of -1 means idle. An index
 * past the end stops the VPN, shows the connection-failed dialog when the home destination is
 * current, and resets the index one second later. Any other index is advanced and the VPN
 * restarted.
 */
package app.home.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.vpn2.findNavController as navController
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.launch

object ServerListLoop {


    suspend fun run(fragment: HomeFragment) {
        val uiState = fragment.uiState

        if (uiState.index == -1) return

        // For example, with 3 items, indexes 0, 1 and 2 each restart the VPN, and the call with
        // index 3 ends the loop.
        if (uiState.index >= uiState.items.size) {
            fragment.stopVpn()


            try {
                fragment.adShown = false
                (fragment.activity)?.let {
                    if (it is MainActivity) {
                        if (fragment.binding != null) {
                            fragment.navController()
                                ?.takeIf { it.currentBackStackEntry?.destination?.id == R.id.homeFragment}
                                ?.let{fragment.showConnectionFailedDialog()}
                        }

                    }
                }

            } catch (e: Throwable) {
                e.localizedMessage?.let { Log.d("TryCatch", it) }
            }

            // The reset runs in its own coroutine, so run returns at once; until it fires, the
            // index stays past the end.
            fragment.lifecycleScope.launch {
                delayedStateReset(fragment)
            }
            return
        }


        val server = uiState.items[uiState.index] as VpnServer
        uiState.index++

        fragment.stopVpn()
        fragment.toggleVpn()
    }
}
