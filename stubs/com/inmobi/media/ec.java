// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/MediaTask.java, AdEventTask.java, FlaggedStringTask.java and KeyEventTask.java; no logic runs here.
package com.inmobi.media;

public class ec {
    public static void a(ec self) {}
    public static void b(ec self) {}
    public static void c(ec self) {}
}
