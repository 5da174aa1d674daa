// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

public class Y1_2 {
    public static void a(Y1_2 self) {}
}
