/*
 * Handles load, impression and failure events for two native ad flows, chosen by mode. Mode 0
 * drives the exit ad held in NativeAdHelper.mainNativeAd, and any other value drives the server ad
 * held in serverNativeAd. On load, the exit flow fills a pending view slot from
 * NativeAdHelper.nativeAdSlot, while the server flow forwards the ad to a registered server
 * callback. Impressions log an event and revenue, and failures reset the loading flag and ad
 * reference of the matching flow.
 */
package app.ads

import adholder.AdViewHolder
import android.support.v4.media.session.AppHelpers
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.vpn2.UiHelpers
import app.settings.AppSettings
import com.example.safevpn.common.activities.MainActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(private val activity: FragmentActivity, private val mode: Int) : AdListener() {

    override fun onAdLoaded() {
        when (mode) {
            0 -> {
                super.onAdLoaded()
                Log.i("native_ad_log", "PreLoadNative onAdLoaded: Exit native ad loaded")
                // The slot pairs a view holder with its host; if there is no slot or no exit ad
                // yet, nothing is filled.
                NativeAdHelper.nativeAdSlot?.let { (viewHolder, host) ->
                    val ad = NativeAdHelper.mainNativeAd ?: return@let
                    Log.i("TAG", "onAdLoaded: Native Ad Loaded")
                    // Unchecked casts: the slot must hold an AdViewHolder and a MainActivity
                    // host.
                    val holder = viewHolder as AdViewHolder
                    val adLayout = holder.adContainer
                    val mediaLayout = holder.mediaContainer
                    val mainActivity = host as MainActivity

                    NativeAdHelper.populateNativeAdView(ad, mainActivity, adLayout, mediaLayout, AdLayoutType.NATIVE_WITH_MEDIA, "exit")
                }
            }
            else -> {
                super.onAdLoaded()
                Log.i("native_ad_log", "PreLoadNative onAdLoaded: server  native ad loaded")
                try {
                    // AbstractMethodError is an Error, not an Exception, so it needs its own
                    // catch; both are swallowed, so a throwing callback cannot escape the load
                    // event.
                    NativeAdHelper.serverAdCallback?.onNativeAdLoaded(NativeAdHelper.serverNativeAd)
                } catch (_: AbstractMethodError) {
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> {
                // Exit native ad
                super.onAdImpression()
                Log.i("native_ad_log", "exit native ad Impression:")
                UiHelpers.logEvent("native_ad")
                NativeAdHelper.mainNativeAd?.let {
                    // Revenue is logged before the reference is cleared; in this flow the activity
                    // must be a MainActivity for the cast.
                    AppHelpers.logNativeAdRevenue(it, activity as MainActivity)
                }
                // Once cleared, a later load callback finds no ad and does not fill the slot again
                // with one already shown.
                NativeAdHelper.mainNativeAd = null
            }
            else -> {
                // Server native ad
                super.onAdImpression()
                Log.i("native_ad_log", " server native ad Impression:")
                UiHelpers.logEvent("native_ad")
                // Any server native ad impression marks the server native ad as shown.
                AppSettings.isServerNativeAdShown = true
                // Unlike the exit flow, this flow keeps the server ad reference after the
                // impression.
                NativeAdHelper.serverNativeAd?.let {
                    AppHelpers.logNativeAdRevenue(it, activity)
                }
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToLoad(loadAdError)
                // Both exit-ad fields are reset, so the helper sees neither a request in flight
                // nor a ready ad.
                NativeAdHelper.mainAdLoading = false
                NativeAdHelper.mainNativeAd = null
                NativeAdHelper.nativeAdSlot?.let { (viewHolder, _) ->
                    val message = loadAdError.message
                    Log.i("TAG", "onAdFailedToLoad: $message")
                    (viewHolder as AdViewHolder).adContainer.visibility = View.GONE
                }
                Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: Exit Native ad failed to load with error: ${loadAdError.message}")
            }
            else -> {
                super.onAdFailedToLoad(loadAdError)
                // Both server-ad fields are reset, so the helper sees neither a request in flight
                // nor a ready ad.
                NativeAdHelper.serverAdLoading = false
                NativeAdHelper.serverNativeAd = null
                // Failure is forwarded to the server callback with the error message; if none is
                // registered it is only logged.
                NativeAdHelper.serverAdCallback?.onObFeatureOneAdFailed(loadAdError.message)
                Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: server  Native ad failed to load with error: ${loadAdError.message}")
            }
        }
    }

}
