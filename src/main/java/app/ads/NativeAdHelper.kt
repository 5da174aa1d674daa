package app.ads

import ads.GenericAdCallback
import ads2.AdsConfig
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.safevpn.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads native ads and keeps the loaded one until a screen shows it.
 */
object NativeAdHelper {

    /** The preloaded generic native ad, cleared once a screen shows it. */
    var genericNativeAd: NativeAd? = null

    /** The native ad preloaded for the server lists. */
    var serverNativeAd: NativeAd? = null

    /** True once a generic native ad load has ended, loaded or failed. */
    var genericAdLoaded = false

    /** Three preloaded native ads, each with its loading flag. */
    var firstAd: NativeAd? = null
    var secondAd: NativeAd? = null
    var thirdAd: NativeAd? = null
    var isFirstAdLoading = false
    var isSecondAdLoading = false
    var isThirdAdLoading = false

    /** Told when the generic native ad load ends. */
    var genericAdCallback: GenericAdCallback? = null

    /** Told how the server lists' native ad load went (app.server.NativeAdListener is one). */
    var serverAdCallback: AdLoadCallback? = null

    /** The exit native ad once loaded, until its impression. */
    var mainNativeAd: NativeAd? = null

    /** Where the exit native ad is shown: its view holder (adholder.AdViewHolder) and the host MainActivity. */
    var nativeAdSlot: Pair<Any?, Any?>? = null

    /** Whether the exit / server native ad is being loaded. */
    var mainAdLoading = false
    var serverAdLoading = false

    /**
     * Starts a load on every call; nothing checks whether one is already running. Either outcome
     * sets genericAdLoaded and tells genericAdCallback, with a null ad on failure.
     */
    fun loadGenericNativeAd(context: Context, adUnitId: String, screen: String, activity: Activity) {
        Log.d("native_ad_log", "generic native ad load for $screen")
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                genericNativeAd = nativeAd
                genericAdLoaded = true
                // The callback gets activity, not the context the loader was built with.
                genericAdCallback?.onGenericAdLoaded(nativeAd, activity)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("native_ad_log", "generic native ad failed on $screen: ${loadAdError.message}")
                    // Set on failure too, so a waiting screen can tell the load has ended.
                    genericAdLoaded = true
                    genericAdCallback?.onGenericAdLoaded(null, activity)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Preloads the exit native ad unless it is loaded or loading; NativeAdListener mode 0 shows it in [nativeAdSlot]. */
    fun loadExitNativeAd(activity: FragmentActivity) {
        // One load at a time, and none while an ad is held.
        if (mainNativeAd != null || mainAdLoading) return
        // Set before loadAd, so a repeat call during the load returns early.
        mainAdLoading = true
        // forNativeAd clears mainAdLoading only when an ad arrives.
        AdLoader.Builder(activity, AdsConfig.exitAdUnitId)
            .forNativeAd { mainNativeAd = it; mainAdLoading = false }
            .withAdListener(NativeAdListener(activity, 0))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Preloads the server lists' native ad unless it is loaded or loading; NativeAdListener mode 1 hands it to [serverAdCallback]. */
    fun loadServerNativeAd(activity: FragmentActivity) {
        // Same guard as the exit ad, using the server ad's own flag and field.
        if (serverNativeAd != null || serverAdLoading) return
        serverAdLoading = true
        AdLoader.Builder(activity, AdsConfig.nativeAdUnitId)
            .forNativeAd { serverNativeAd = it; serverAdLoading = false }
            .withAdListener(NativeAdListener(activity, 1))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Drops the reference only; the ad is not destroyed here.
     */
    fun clearGenericNativeAd() {
        genericNativeAd = null
    }

    /**
     * Shows [nativeAd] in [mediaContainer] inside the visible [adContainer]; [layoutType] says
     * whether its media view is shown.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd,
        activity: Activity,
        adContainer: ViewGroup,
        mediaContainer: ViewGroup,
        layoutType: AdLayoutType,
        screen: String
    ) {
        Log.d("native_ad_log", "native ad shown on $screen")
        // Inflated with mediaContainer for layout params but not attached, because it is added
        // only after the ad is bound.
        val adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_view, mediaContainer, false) as NativeAdView
        adView.setHeadlineView(adView.findViewById<TextView>(R.id.ad_headline))
        adView.setBodyView(adView.findViewById<TextView>(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById<TextView>(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById<ImageView>(R.id.ad_icon))
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // Without media, the media view is hidden and not registered, so no media is shown.
        if (layoutType == AdLayoutType.NATIVE_WITH_MEDIA) {
            adView.setMediaView(mediaView)
        } else {
            mediaView.visibility = View.GONE
        }
        // Called after every asset view is registered with the ad view.
        adView.setNativeAd(nativeAd)
        // Replaces whatever the container held, so it shows one ad view at a time.
        mediaContainer.removeAllViews()
        mediaContainer.addView(adView)
        mediaContainer.visibility = View.VISIBLE
        // Both are made visible, since either may have been hidden before.
        adContainer.visibility = View.VISIBLE
    }
}
