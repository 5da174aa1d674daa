package connectionhelpers

import android.view.View
import app.session.AppSession
import app.vpn2.findNavController
import app.vpn2.logEvent
import com.example.safevpn.R
import com.example.safevpn.ui.connection.ConnectionFragment

/**
 * The connection screen's buttons: [kind] 0 the server card opens the server list, 1 the action
 * button disconnects and goes home, 2 the premium card opens premium.
 */
class ConnectionClickListener(private val fragment: ConnectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a nav controller the click is ignored, and nothing is logged or stopped.
        val navController = fragment.findNavController() ?: return
        when (kind) {
            0 -> {
                fragment.logEvent("connection_change_server_click")
                navController.navigate(R.id.action_connectionFragment_to_multiViewServerFragment)
            }
            1 -> {
                fragment.logEvent("connection_disconnect_click")
                // The VPN is stopped before leaving the screen.
                AppSession.getInstance().stopVpn()
                // Pops the screens above home and keeps home itself.
                navController.popBackStack(R.id.homeFragment, false)
            }
            else -> {
                fragment.logEvent("connection_premium_click")
                navController.navigate(R.id.subscriptionFragment)
            }
        }
    }
}
