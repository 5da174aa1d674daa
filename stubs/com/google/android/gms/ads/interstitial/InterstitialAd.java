// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.interstitial.InterstitialAd,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A placeholder interstitial. load fetches nothing and hands one over on the main looper. show
 * opens no screen: it posts, on the main looper, the full-screen callbacks shown, impression, the
 * paid event (to the listener set by then) and dismissed.
 */
public final class InterstitialAd {

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // The ad unit id and request are ignored, though the real SDK sends them; the result
        // always follows LOAD_MILLIS later.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MobileAds.failLoadsForTest) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        }, MobileAds.LOAD_MILLIS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void show(Activity activity) {
        MobileAds.playFullScreen(fullScreenContentCallback, onPaidEventListener, () -> { });
    }
}
