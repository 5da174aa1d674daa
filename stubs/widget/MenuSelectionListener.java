// Stand-in for appcompat's MenuBuilder.Callback (its onMenuItemSelected half; obfuscated name), only as implemented by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuSelectionListener {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
