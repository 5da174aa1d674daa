// Stand-in for the OpenVPN engine's state listener (VpnStatus.StateListener), under the name and
// package the app's BaseVpnService uses (app.vpn3), for running under Robolectric without a tunnel.
// Nothing here is the app's own.
package app.vpn3;

import de.blinkt.openvpn.core.ConnectionStatus;

public interface StateListener {
    /** A state ("CONNECTING", "CONNECTED", "DISCONNECTED"), a message and its level. */
    void updateState(String state, String message, ConnectionStatus level);
}
