// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/AdMetaTask.java and AdStateTask.java; no logic runs here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class o6_2 {
    public static void y(o6_2 ad, AdMetaInfo info) {}
    public static void x(o6_2 ad, AdMetaInfo info) {}
    public static void B(o6_2 ad) {}
    public static void z(o6_2 ad) {}
    public static void A(o6_2 ad) {}
}
