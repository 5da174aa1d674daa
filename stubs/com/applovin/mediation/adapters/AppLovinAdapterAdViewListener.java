// Stand-in for the AppLovin adapter's AppLovinAdapterAdViewListener (obfuscated static a), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
