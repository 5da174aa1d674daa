// Stand-in for the OpenVPN engine's service (de.blinkt.openvpn.core.OpenVPNService), for running
// under Robolectric without a tunnel. The members the app added to its service are real code.
package de.blinkt.openvpn.core;

import android.net.VpnService;

import com.example.safevpn.ui.home.fragment.HomeFragment;

public class OpenVPNService extends VpnService {
    /** The running service, if any. */
    public static OpenVPNService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    /** Ends the connection and the service. */
    public boolean stopVPN(boolean replaceConnection) {
        stopSelf();
        return true;
    }

    /** The remaining time of a free user's session, in ms, that the running VPN counts down. */
    public static long W;

    /** Takes the remaining time the app holds now (after time was added). */
    public static void updateTimer() {
        W = HomeFragment.Companion.getRemainingTime().getValue();
    }
}
