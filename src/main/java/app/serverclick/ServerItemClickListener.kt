package app.serverclick

import androidx.fragment.app.FragmentActivity
import app.data.SharedPrefs
import app.session.AppSession
import billing.AppFlags
import com.example.safevpn.ui.home.fragment.HomeFragment
import de.blinkt.openvpn.core.OpenVPNService
import app.vpn2.findNavController
import app.vpn2.logEvent
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.data.models.allServer.Server
import com.example.safevpn.ui.multiViewServers.fragment.MultiViewServerFragment
import viewmodels.SharedServersViewModel

/**
 * A city picked in the server list: it becomes the selected server (kept for the next start);
 * when connected, the VPN switches to it. The list closes.
 */
class ServerItemClickListener(
    private val kind: Int,
    private val fragment: MultiViewServerFragment,
    private val activity: FragmentActivity
) {
    fun onServerClick(item: VpnServer, server: Server) {
        fragment.logEvent("server_item_clicked")
        val prefs = SharedPrefs(activity)
        prefs.saveServer(item)
        prefs.setServerTag(server.flag)
        prefs.saveFlag(server.flag)
        // The pick is kept as the user's own choice rather than an automatic one.
        prefs.saveMode("manual")
        SharedServersViewModel.selectFlag(server.flag)
        MainActivity.selectedServer = item
        MainActivity.selectedServerTag = server.flag
        fragment.getViewModel().isSelected = true
        // connected: the VPN switches to the picked server
        if (OpenVPNService.V == "CONNECTED") {
            // A premium user passes 0 as the remaining time. A free user carries over the current
            // remaining time rather than a fresh one.
            AppSession.getInstance().startVpn(activity, item, if (AppFlags.isPremium) 0L else HomeFragment.remainingTime.value)
        }
        // Gives null when the fragment has no NavController; the list then stays open.
        fragment.findNavController()?.navigateUp()
    }
}
