// Stand-in for an AppLovin SDK internal native-ad class (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 target, AppLovinNativeAdImpl ad) {
    }
}
