// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

public class F_2 {
    public static void a(I_2 payload) {}
}
