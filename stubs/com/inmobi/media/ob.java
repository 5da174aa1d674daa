// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ViewTask.java; no logic runs here.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class ob {
    public static void a(Function1 view, ub callback) {}
}
