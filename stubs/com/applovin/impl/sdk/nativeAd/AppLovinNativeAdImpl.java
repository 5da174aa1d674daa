// Stand-in for the AppLovin SDK's AppLovinNativeAdImpl (obfuscated static u), only as called by app/dispatch/TaskRunnable.kt and app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.v4_2;

public class AppLovinNativeAdImpl {
    public static Object u(v4_2 value) {
        return null;
    }
}
