// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class f0_2 {
    public static void b(d_2 payload) {}
    public static void a(Function0 payload) {}
}
