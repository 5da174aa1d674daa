// Stand-in for ics-openvpn's ProfileManager.get(context, uuid, version, tries), only as called by app/tasks/ConfigApplyTask.java; no logic runs here.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    /**
     * Always null here; ics-openvpn looks the profile up by uuid.
     */
    public static VpnProfile get(Context context, String uuid, int version, int tries) {
        return null;
    }
}
