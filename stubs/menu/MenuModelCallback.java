// Stand-in for appcompat's MenuBuilder.Callback (its onMenuModeChange half; obfuscated name), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuModelCallback {
    void onMenuModeChange(MenuBuilder menu);
}
