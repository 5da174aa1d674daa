package app.session

import de.blinkt.openvpn.core.OpenVPNService

/**
 * The VPN session as the screens see it.
 */
class AppSession private constructor() {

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
