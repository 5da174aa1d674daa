// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl30 (newer than the served core 1.6.0; R8-merged, kind 11; obfuscated name), only as built by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package keyboard;

import android.view.View;

public class KeyboardControllerApi30 {
    public View view;

    public KeyboardControllerApi30(View view, int kind) {
    }
}
