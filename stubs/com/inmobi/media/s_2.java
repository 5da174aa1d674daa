// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/MediaStateTask.java; no logic runs here.
package com.inmobi.media;

public class s_2 {
    public static void b(z5_2 holder, Ib event) {}
    public static void d(z5_2 holder, Ib event) {}
}
