// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ComponentTask.java; no logic runs here.
package com.inmobi.media;

public class we {
    public static void c(we self) {}
    public static void a(we self) {}
    public static void b(we self) {}
}
