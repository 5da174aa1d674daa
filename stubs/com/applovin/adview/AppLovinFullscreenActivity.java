// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity (obfuscated statics), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.adview;

import com.applovin.impl.h2;

public class AppLovinFullscreenActivity {
    public static void c(AppLovinFullscreenActivity activity, Long value) {
    }

    public static void a(AppLovinFullscreenActivity activity, h2 presenter) {
    }
}
