// Stand-in for the Vungle SDK's AdActivity (obfuscated static a, its window-insets listener), only as called by app/dispatch2/DispatchAdapter.kt; it returns the insets unchanged.
package com.vungle.ads.internal.ui;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class AdActivity {
    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
