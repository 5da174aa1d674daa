// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/KeyEventTask.java; no logic runs here.
package com.inmobi.media;

import android.app.Activity;

public class o0 {
    public static void a(o0 scheduler, ec subject, long delay, boolean periodic, Jb callback) {}
    public static void a(o0 scheduler, Activity subject, long delay, boolean periodic, Jb callback) {}
}
