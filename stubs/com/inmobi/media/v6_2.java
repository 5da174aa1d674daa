// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/HolderTask.java, StringTask.java, TwoStringTask.java and FlaggedStringTask.java; no logic runs here.
package com.inmobi.media;

public class v6_2 {
    public static void a(v6_2 holder) {}
    public static void b(v6_2 holder) {}
    public static void c(v6_2 holder) {}
    public static void a(v6_2 holder, String value) {}
    public static void b(v6_2 holder, String value) {}
    public static void c(v6_2 holder, String value) {}
    public static void a(v6_2 holder, String first, String second) {}
    public static void b(v6_2 holder, String first, String second) {}
    public static void c(v6_2 holder, String first, String second) {}
    public static void d(v6_2 holder, String first, String second) {}
    public static void e(v6_2 holder, String first, String second) {}
    public static void f(v6_2 holder, String first, String second) {}
    public static void a(ec target, boolean flag, v6_2 holder, String value) {}
    public static void b(ec target, boolean flag, v6_2 holder, String value) {}
}
