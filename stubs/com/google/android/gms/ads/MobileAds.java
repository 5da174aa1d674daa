// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

/** SDK entry point. Nothing is fetched: initialization completes at once with no adapters. */
public final class MobileAds {

    /**
     * Test switch, not part of the real SDK; the app never sets it. While true, every ad load
     * (banner, native, interstitial, rewarded) reports onAdFailedToLoad with a LoadAdError of
     * code 3, "No fill". Tests that set it reset it afterwards.
     */
    public static volatile boolean failLoadsForTest = false;

    /** How long a load takes on the phone's clock, as a network round trip would. */
    public static final long LOAD_MILLIS = 2000L;

    private MobileAds() {
    }

    /**
     * Not part of the real SDK: a full-screen ad's show, as the interstitial and rewarded
     * stand-ins play it. Posts on the main looper the callbacks shown and impression, the paid
     * event (to the listener set by then), {@code beforeDismiss} (the reward, if any) and dismissed.
     */
    public static void playFullScreen(FullScreenContentCallback callback, OnPaidEventListener paid, Runnable beforeDismiss) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (callback != null) callback.onAdImpression();
        });
        main.post(() -> {
            // Every show pays the same fixed value, to whatever listener is set when this runs;
            // the real SDK reports the ad's actual earnings.
            if (paid != null) paid.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1000L));
        });
        main.post(beforeDismiss);
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** Calls the listener on the main looper with a status whose adapter map is empty. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(() -> Collections.emptyMap());
            }
        });
    }
}
