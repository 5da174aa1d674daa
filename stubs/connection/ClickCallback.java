// Stand-in for ics-openvpn's ProfileManager.get(context, uuid, version, tries) (obfuscated, misleading name), only as called by app/tasks/ConfigApplyTask.java; no logic runs here.
package connection;

import android.content.Context;

import vpn.ProfileState;

public class ClickCallback {
    public static ProfileState fetch(Context context, String uuid, int version, int tries) {
        return null;
    }
}
