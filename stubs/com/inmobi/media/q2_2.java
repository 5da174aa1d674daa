// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

import android.webkit.WebView;

public class q2_2 {
    public static void a(WebView payload) {}
}
