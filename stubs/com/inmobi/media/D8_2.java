// Stand-in for an InMobi SDK internal click handler (obfuscated name), only as called by
// app/language/ClickHandler.kt; no logic runs here.
package com.inmobi.media;

import android.view.View;

public class D8_2 {
    public static void a(D8_2 handler, d8 ad, View view) {
    }
}
