// Stand-in for androidx.core's AccessibilityDelegateCompat (obfuscated name; delegate = the private mOriginalDelegate; node info through NodeInfoWrapper), only as extended by app/ui/sheet/AccessibilityHelper.java; no logic runs here.
package splash;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import accessibility.NodeInfoWrapper;

public class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    /**
     * Only forwards; androidx first tries actions registered on host.
     */
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return delegate.performAccessibilityAction(host, action, args);
    }
}
