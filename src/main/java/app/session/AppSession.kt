package app.session

import android.content.Context
import de.blinkt.openvpn.core.OpenVPNService
import state.AppContextHolder

/**
 * The VPN session as the screens see it.
 */
class AppSession private constructor() {

    /** Whether the app picks and keeps the best server itself. */
    var autoSelectEnabled = false

    /** Keeps the session's settings for the next start. */
    fun save() {
        AppContextHolder.appContext?.getSharedPreferences("pref", Context.MODE_PRIVATE)?.edit()
            ?.putBoolean("autoSelect", autoSelectEnabled)?.apply()
    }

    /** Hands the remaining time, changed by the app (time added), to the running VPN. */
    fun refresh() {
        OpenVPNService.updateTimer()
    }

    /** Stops the VPN: the running VPN service ends its connection. */
    fun stopVpn() {
        OpenVPNService.instance?.stopVPN(false)
    }

    companion object {
        @JvmField
        val instance = AppSession()

        @JvmStatic
        fun getInstance() = instance
    }
}
