package app.session

import android.content.Context
import android.content.Intent
import com.example.safevpn.data.models.allServer.VpnServer
import de.blinkt.openvpn.core.OpenVPNService
import state.AppContextHolder

/**
 * The VPN session as the screens see it.
 */
class AppSession private constructor() {

    /** Whether the app picks and keeps the best server itself. */
    var autoSelectEnabled = false

    /** Cleared when the add-time sheet is torn down (DismissDialogFunction kind 1). */
    @JvmField
    var vpnActive = false

    /** Whether the VPN is connected now. */
    val isConnected: Boolean
        get() = OpenVPNService.V == "CONNECTED"

    /** Keeps the session's settings for the next start. */
    fun save() {
        // With no app context yet, nothing is saved. apply writes in the background.
        AppContextHolder.appContext?.getSharedPreferences("pref", Context.MODE_PRIVATE)?.edit()
            ?.putBoolean("autoSelect", autoSelectEnabled)?.apply()
    }

    /** Hands the remaining time, changed by the app (time added), to the running VPN. */
    fun refresh() {
        OpenVPNService.updateTimer()
    }

    /** Connects [server] (a new start replaces a running connection); a free user's [remainingMillis] counts down. */
    fun startVpn(context: Context, server: VpnServer, remainingMillis: Long) {
        // startService on a service that is already running delivers this new intent to that
        // service.
        context.startService(
            Intent(context, OpenVPNService::class.java)
                .putExtra("config", server.server_content)
                .putExtra("server_name", server.country + " - " + server.city_name)
                .putExtra("remaining_time", remainingMillis)
        )
    }

    /** Stops the VPN: the running VPN service ends its connection. */
    fun stopVpn() {
        // With no running service instance, nothing happens.
        OpenVPNService.instance?.stopVPN(false)
    }

    companion object {
        /**
         * JvmField and getInstance both serve Java callers. The constructor is private, so this is
         * the only instance.
         */
        @JvmField
        val instance = AppSession()

        @JvmStatic
        fun getInstance() = instance
    }
}
