// Stand-in for ics-openvpn's VpnProfile (obfuscated name; version = mVersion), only as read by app/tasks/ConfigApplyTask.java; no logic runs here.
package vpn;

public class ProfileState {
    public int version;
}
