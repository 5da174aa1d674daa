// Stand-in for the OpenVPN engine's VpnStatus under the obfuscated name the app's files use
// (de.blinkt.openvpn.core.c_2), for running under Robolectric without a tunnel. It is VpnStatus
// itself: its fields a, i, r are VpnStatus's; e and o are logDebug and logWarning. Nothing here is
// the app's own. (If the callers are rewritten to VpnStatus, this file can go.)
package de.blinkt.openvpn.core;

public final class c_2 extends VpnStatus {
    private c_2() {}

    /** VpnStatus.logDebug. */
    public static void e(String message) { logDebug(message); }

    /** VpnStatus.logWarning. */
    public static void o(String message) { logWarning(message); }
}
