// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAd,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A placeholder native ad (made by AdLoader): headline "Test native ad", a body, a call to action
 * and a grey icon. The first NativeAdView.setNativeAd with it makes an impression on the main
 * looper, then gives the paid event listener (if one is set by then) a small value.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final Image icon = new Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }
    };
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;
    private boolean destroyed;

    public String getHeadline() {
        return "Test native ad";
    }

    public String getBody() {
        return "Placeholder native ad body.";
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public Image getIcon() {
        return icon;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** No impression or paid event follows once destroyed. */
    public void destroy() {
        destroyed = true;
    }

    /** Stand-in hook: the impression, which the loader passes on to its AdListener. */
    protected void onImpression() {
    }

    /** Called by NativeAdView.setNativeAd; only the first call counts. */
    void recordShown() {
        // Counts an impression on setNativeAd alone, seen or not; the real SDK waits until the ad
        // view is on screen.
        if (shown || destroyed) {
            return;
        }
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (destroyed) {
                return;
            }
            onImpression();
            main.post(() -> {
                if (!destroyed && onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1000L));
                }
            });
        });
    }
}
