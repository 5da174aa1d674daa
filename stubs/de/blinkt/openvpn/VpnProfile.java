// Stand-in for ics-openvpn's VpnProfile, only as read by app/tasks/ConfigApplyTask.java; no logic runs here.
package de.blinkt.openvpn;

public class VpnProfile {
    public int mVersion;
}
