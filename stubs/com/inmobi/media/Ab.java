// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ServiceTask.java; no logic runs here.
package com.inmobi.media;

public class Ab {
    public static void a(Ab self) {}
    public static void b(Ab self) {}
}
