// Stand-in for the AppLovin SDK's AppLovinAd, only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.sdk;

public interface AppLovinAd {
}
