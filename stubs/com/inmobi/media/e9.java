// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by
// app/settings/theme/ClickDispatcher.java kind 5; no logic runs here.
package com.inmobi.media;

import android.view.View;

public class e9 {
    public static void a(e9 target, View view) {
    }
}
