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

    companion object {
        @JvmField
        val instance = AppSession()

        @JvmStatic
        fun getInstance() = instance
    }
}
