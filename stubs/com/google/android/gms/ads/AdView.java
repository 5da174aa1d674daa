// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner. loadAd fetches nothing: on the main looper it shows a grey box labelled
 * "Test banner ad", then tells the listener onAdLoaded, then onAdImpression, then gives the paid
 * event listener (if one is set by then) a small value.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** No collapsible banner is served here. */
    public boolean isCollapsible() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> {
            if (destroyed) {
                return;
            }
            if (MobileAds.failLoadsForTest) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
                }
                return;
            }
            showPlaceholder();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            main.post(() -> {
                if (destroyed) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                main.post(() -> {
                    if (!destroyed && onPaidEventListener != null) {
                        onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1000L));
                    }
                });
            });
        }, MobileAds.LOAD_MILLIS);
    }

    /** Removes the placeholder; callbacks still pending are dropped. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    private void showPlaceholder() {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Test banner ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        int heightPx = Math.round(adSize.height * getResources().getDisplayMetrics().density);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, heightPx));
    }
}
