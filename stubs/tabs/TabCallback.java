// Stand-in for androidx.browser's CustomTabsCallback (androidx.browser is not in the build; obfuscated name), only as called by foreground/ServiceStarter.java (kind 1) and app/ui/sheet/DeferredAction.java (default kind); no logic runs here.
package tabs;

import android.os.Bundle;

public class TabCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    public void onActivityResized(int height, int width, Bundle extras) {
    }
}
