/*
 * Reacts to ad-load callbacks for one ad slot held in an AdViewHolder. A loaded ad is recorded
 * through AdTools and then drawn into the slot's container and frame with the media native layout.
 * Readiness is only recorded, and of the two failure callbacks only one hides the slot.
 */
package app.server

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdLoadCallback
import app.ads.NativeAdHelper
import app.ads.AdLayoutType
import app.tools.AdTools
import adviews.AdViewHolder
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps the slot views and an integer variant that each callback branches on.
 */
class NativeAdListener(private val binding: AdViewHolder, val variant: Int) :
    AdLoadCallback {

    override fun onGenericAdFailed(error: String) {
        // Only logs, so the container keeps its current visibility.
        Log.i("TAG", "onGenericAdFailedToLoad: ")
    }

    override fun onObFeatureOneAdFailed(error: String) {
        Log.i("TAG", "onObFeatureOneAdFailedToLoad: ")
        // GONE also drops the empty slot from layout, so it takes no space.
        binding.container.visibility = View.GONE
    }


    override fun onNativeAdLoaded(nativeAd: NativeAd?) {

        // Both variants show the loaded ad the same way.
        if (variant == 0) {
            // Records the load before the views are filled.
            AdTools.markNativeAdLoaded()
            // Throws if nativeAd is null, or if the container is not a ConstraintLayout whose
            // context is an Activity.
            NativeAdHelper.populateNativeAdView(
                nativeAd!!,
                (binding.container as ConstraintLayout).context as Activity,
                binding.container as ConstraintLayout,
                binding.adFrame as FrameLayout,
                AdLayoutType.NATIVE_WITH_MEDIA, "server"
            )
        } else {
            // Same steps as the variant 0 branch.
            AdTools.markNativeAdLoaded()
            NativeAdHelper.populateNativeAdView(
                nativeAd!!,
                (binding.container as ConstraintLayout).context as Activity,
                binding.container as ConstraintLayout,
                binding.adFrame as FrameLayout,
                AdLayoutType.NATIVE_WITH_MEDIA, "server"
            )
        }
    }

    override fun onNativeAdReady(nativeAd: NativeAd?) {
        // Both branches make the same call, so variant does not change what readiness
        // records.
        if (variant == 0) {
            AdTools.markNativeAdReady()
        } else {
            AdTools.markNativeAdReady()
        }
    }


}
