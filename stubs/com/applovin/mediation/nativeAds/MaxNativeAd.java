// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.nativeAds.MaxNativeAd, only as
// named by app/settings/theme/ClickDispatcher.java kind 2; no logic runs here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
