/*
 * Routes AdMob banner events for two hosts through one AdListener, with the kind fixed by
 * whichever secondary constructor was used. Kind 0 reads the ad view from the language fragment
 * held in first, runs the fragment action held in second after a load, and hands load errors to a
 * LanguageCallback. Kind 1 reads the ad view from the main activity and calls optional callbacks,
 * skipping each one that is null. Each kind logs under its own tag, and impressions pass the ad
 * view to AppHelpers.logBannerRevenue.
 */
package app.language

import android.support.v4.media.session.AppHelpers
import android.util.Log
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.language.LanguageFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Kind 0 serves the banner on the language screen, kind 1 the banner of the main activity.
 */
class BannerAdListener private constructor(
    val kind: Int,
    val activity: MainActivity,
    val first: Any?,
    val second: Any?,
    val onFailed: ((Any?) -> Any?)?
) :
    AdListener() {

    /**
     * Kind 0 stores the fragment as first and the load action as second; the failure callback must
     * be a LanguageCallback, because the failure path casts it to one.
     */
    constructor(
        fragment: LanguageFragment,
        onLoaded: LanguageFragmentAction,
        activity: MainActivity,
        onFailed: LanguageCallback
    ) : this(0, activity, fragment, onLoaded, onFailed)

    /**
     * Kind 1 stores onLoaded as first and the host activity as second; the ad view comes from
     * activity, and hostActivity is the one passed on for revenue logging.
     */
    constructor(
        activity: MainActivity,
        onLoaded: (() -> Any?)?,
        hostActivity: MainActivity,
        onFailed: ((Any?) -> Any?)?
    ) : this(1, activity, onLoaded, hostActivity, onFailed)

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                Log.e("admob_rect_banner_home", "Banner ad failed: " + adError.message)
                (onFailed as LanguageCallback).invoke(adError)
            }
            else -> {
                Log.e("admob_banner_tag", "Banner ad failed: " + adError.message)
                val onFailed = this.onFailed
                if (onFailed != null) {
                    onFailed.invoke(adError)
                }
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()

                // Revenue is only logged when the fragment still holds a banner view; with a null
                // view the impression is only logged to Logcat.
                val adView = (first as LanguageFragment).bannerAdView
                if (adView != null) {
                    AppHelpers.logBannerRevenue(adView, activity)
                }

                Log.d("admob_rect_banner_home", "Banner ad impression")
            }
            else -> {
                super.onAdImpression()

                val adView = activity.bannerAdView
                if (adView != null) {
                    AppHelpers.logBannerRevenue(adView, second as MainActivity)
                }

                Log.d("admob_banner_tag", "Banner ad impression")
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                // The !! requires the fragment's banner view to be set by the time the load
                // completes; if it is null, this line throws before the load action runs.
                val adView = (first as LanguageFragment).bannerAdView!!
                Log.i(
                    "admob_rect_banner_home",
                    "Ad loaded. adView.isCollapsible() is " + adView.isCollapsible + "."
                )
                Log.d(
                    "admob_rect_banner_home",
                    "Banner ad loaded successfully."
                )

                (second as LanguageFragmentAction).invoke()
            }
            else -> {
                val adView = activity.bannerAdView!!
                Log.i(
                    "admob_banner_tag",
                    "Ad loaded. adView.isCollapsible() is " + adView.isCollapsible + "."
                )
                Log.d(
                    "admob_banner_tag",
                    "Banner ad loaded successfully."
                )

                // first holds the optional onLoaded function, so a null callback makes a load only
                // produce log lines.
                @Suppress("UNCHECKED_CAST")
                val onLoaded = first as (() -> Any?)?
                if (onLoaded != null) {
                    onLoaded.invoke()
                }
            }
        }
    }
}
