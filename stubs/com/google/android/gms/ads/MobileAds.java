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

    /** Calls the listener on the main looper with a status whose adapter map is empty. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(() -> Collections.emptyMap());
            }
        });
    }
}
