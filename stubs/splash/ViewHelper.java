// Stand-in for androidx.core ViewCompat's private static WeakHashMap (obfuscated name), only as read by app/ui/sheet/SettleScheduler.java and app/ui/button/MaterialButtonHelper.java; no logic runs here.
package splash;

import java.util.WeakHashMap;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static WeakHashMap viewMap;
}
