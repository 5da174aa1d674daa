// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ByteTask.java; no logic runs here.
package com.inmobi.media;

public class ge {
    public static void a(ge consumer, byte value) {}
}
