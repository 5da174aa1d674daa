// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

import android.net.Network;

public class r3_2 {
    public static void b(Network payload) {}
}
