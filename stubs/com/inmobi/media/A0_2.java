// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ByteTask.java and GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

public class A0_2 {
    public static void a(B0_2 consumer, byte value) {}
    public static void a(B0_2 consumer) {}
}
