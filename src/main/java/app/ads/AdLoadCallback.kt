package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Told how a native ad load for a screen went: failed (generic or feature-one), loaded, ready.
 */
interface AdLoadCallback {
    fun onGenericAdFailed(error: String)
    fun onObFeatureOneAdFailed(error: String)
    /**
     * The ad parameters are nullable, so implementations must handle null.
     */
    fun onNativeAdLoaded(nativeAd: NativeAd?)
    fun onNativeAdReady(nativeAds: NativeAd?)
}
