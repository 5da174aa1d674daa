// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

public class kf {
    public static void a(lf payload) {}
}
