// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdLoader,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads. loadAd fetches nothing: on the main looper it hands a placeholder NativeAd
 * to the forNativeAd listener, then calls the AdListener's onAdLoaded. The AdListener's
 * onAdImpression comes when the ad is first put in a NativeAdView.
 */
public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener, AdListener adListener) {
        this.onNativeAdLoadedListener = onNativeAdLoadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MobileAds.failLoadsForTest) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
                }
                return;
            }
            NativeAd nativeAd = new NativeAd() {
                @Override
                protected void onImpression() {
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }
                }
            };
            if (onNativeAdLoadedListener != null) {
                onNativeAdLoadedListener.onNativeAdLoaded(nativeAd);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, MobileAds.LOAD_MILLIS);
    }

    public static class Builder {

        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onNativeAdLoadedListener, adListener);
        }
    }
}
