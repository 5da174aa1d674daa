// Stand-in for ics-openvpn's OrbotHelper (listeners = statusCallbacks, Listener.client = OpenVpnManagementThread with handler = mResumeHandler, timeoutCheck = orbotStatusTimeOutRunnable, connect = sendProxyCMD), only as called by app/vpn/ConnectionEventReceiver.kt (else branch); no logic runs here.
package app.orbot;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public class OrbotConnector {
    private static final OrbotConnector INSTANCE = new OrbotConnector();

    public final Set<Listener> listeners = new HashSet<>();

    public static OrbotConnector getInstance() {
        return INSTANCE;
    }

    /**
     * Removes nothing here, so listeners keeps the listener; OrbotHelper removes it.
     */
    public void removeListener(Listener listener) {
    }

    public static class Listener {
        public Client client;
    }

    public static class Client {
        public Handler handler;
        public Runnable timeoutCheck;

        public void connect(String host, int proxyType, String port, boolean useAuth) {
        }
    }
}
