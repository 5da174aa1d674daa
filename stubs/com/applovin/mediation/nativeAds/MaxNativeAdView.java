// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.nativeAds.MaxNativeAdView (its
// obfuscated static click handler), only as called by app/settings/theme/ClickDispatcher.java
// kind 2; no logic runs here.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
