// Stand-in for the IronSource SDK's LevelPlayNativeAd (obfuscated static c), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) {}
}
