// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/NativeAdTask.java; no logic runs here.
package com.inmobi.media;

public class m6_2 {
    public static void e(m6_2 self) {}
    public static void b(m6_2 self) {}
    public static void c(m6_2 self) {}
    public static void d(m6_2 self) {}
}
