// Stand-in for the Google Mobile Ads SDK's mediation InitializationCompleteCallback, only as called by app/ads/fyber/FyberInitListener.java; no logic runs here.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
