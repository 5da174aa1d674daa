// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by
// app/settings/theme/ClickDispatcher.java kind 4; no logic runs here.
package com.inmobi.media;

import android.view.View;

public class A2 {
    public static void a(A2 target, View view) {
    }
}
