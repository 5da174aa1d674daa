// Stand-in for an AppLovin SDK internal ad-view class (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 target, MotionEvent event) {
    }

    public static void t(a_2 target, WebView webView) {
    }

    public static void p(a_2 target, AppLovinAd ad) {
    }
}
