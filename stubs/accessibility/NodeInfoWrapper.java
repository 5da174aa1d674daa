// Stand-in for androidx.core's AccessibilityNodeInfoCompat (obfuscated name; info = the private mInfo), only as used by app/ui/sheet/AccessibilityHelper.java; no logic runs here.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public AccessibilityNodeInfo info;

    public void addAction(int action) {
        info.addAction(action);
    }
}
