// Stand-in for the InMobi SDK's InMobiBanner (obfuscated static a), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.inmobi.ads;

import producers.Producer;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Producer producer) {
    }
}
