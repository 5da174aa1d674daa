// Stand-in for an ics-openvpn runnable that goes on starting the service with a profile (R8-merged, kind 7; obfuscated name), only as built by app/tasks/ConfigApplyTask.java; no logic runs here.
package runnables;

import de.blinkt.openvpn.core.OpenVPNService;

import de.blinkt.openvpn.VpnProfile;

public class PostedTask implements Runnable {
    public PostedTask(OpenVPNService service, VpnProfile profile, int startId, int kind) {
    }

    @Override
    public void run() {
    }
}
