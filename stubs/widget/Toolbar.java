// Stand-in for appcompat's Toolbar with its private mMenuHostHelper (G; a = onMenuItemSelected), only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package widget;

import android.view.MenuItem;

public class Toolbar {
    public final MenuHost G = new MenuHost();

    public static class MenuHost {
        /**
         * Always false; MenuHostHelper gives true when a provider handles the item.
         */
        public boolean a(MenuItem item) {
            return false;
        }
    }
}
