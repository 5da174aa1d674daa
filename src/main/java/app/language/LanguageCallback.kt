/*
 * Implements two callbacks in one class, chosen by kind; each returns Unit. Kind 0 takes a
 * LoadAdError: it hides the banner container and shows the native ad container. It then renders
 * the generic native ad at once if one is cached, or registers a callback, clears the frame and
 * starts a load, rendering when an ad arrives. Any other kind takes a Pair of the language list
 * and the selected language. It refills the adapter, attaches it to the list and styles the
 * selected-language row as checked.
 */
package app.language

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads2.AdsConfig
import adviews.AdViewHolder
import app.ads.AdLayoutType
import app.ads.NativeAdHelper
import com.example.safevpn.R
import com.example.safevpn.ui.language.LanguageFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import ads.GenericAdCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Kind 0 handles a failed banner by showing the native ad instead;
 * any other kind shows the loaded languages and the selected one.
 */
class LanguageCallback(
    val fragment: LanguageFragment,
    val activity: FragmentActivity,
    val kind: Int
) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Example: a failed banner while NativeAdHelper.genericNativeAd is null takes the load
            // path and returns early; with a cached ad, it is populated straight away.
            0 -> {
                val error = p1 as LoadAdError
                (fragment.binding.bannerContainer as FrameLayout).visibility = View.GONE
                ((fragment.binding.nativeAdContainer as AdViewHolder).container as ConstraintLayout).visibility = View.VISIBLE
                val genericAd = NativeAdHelper.genericNativeAd
                if (genericAd == null) {
                    // The callback ignores a null ad. For a loaded ad, it makes the root and the
                    // frame visible before filling them without a media view.
                    NativeAdHelper.genericAdCallback = GenericAdCallback { loadedAd, _ ->
                        if (loadedAd != null) {
                            val nativeAdContainerBinding = fragment.binding.nativeAdContainer as AdViewHolder
                            val rootView = nativeAdContainerBinding.adRoot as ConstraintLayout
                            val nativeAdView = nativeAdContainerBinding.adFrame as FrameLayout
                            rootView.visibility = View.VISIBLE
                            nativeAdView.visibility = View.VISIBLE

                            NativeAdHelper.populateNativeAdView(
                                loadedAd as NativeAd,
                                activity,
                                rootView,
                                nativeAdView,
                                AdLayoutType.NATIVE_WITHOUT_MEDIA,
                                "language",
                            )
                        }
                    }
                    ((fragment.binding.nativeAdContainer as AdViewHolder).adFrame as FrameLayout).removeAllViews()
                    // The frame is emptied just before this load, so old ad views are not left
                    // behind while the new ad loads.
                    NativeAdHelper.loadGenericNativeAd(
                        activity,
                        AdsConfig.nativeAdUnitId,
                        "language_fragment",
                        activity,
                    )
                    // Returning here keeps the cached-ad path below from running when no ad is
                    // cached.
                    return Unit
                }
                val containerBinding = fragment.binding.nativeAdContainer as AdViewHolder
                val rootView = containerBinding.adRoot as ConstraintLayout
                // Unlike the callback, this path does not set the visibility of the root and
                // frame; only the outer container was made visible above.
                NativeAdHelper.populateNativeAdView(
                    genericAd,
                    activity,
                    rootView,
                    containerBinding.adFrame as FrameLayout,
                    AdLayoutType.NATIVE_WITHOUT_MEDIA,
                    "language",
                )
                return Unit
            }
            else -> {
                // The pair's first value must be a List of LanguagesModel and its second the
                // selected LanguagesModel; any other shape fails inside the try.
                val result = p1 as Pair<*, *>
                // Any Throwable in the update is caught, so the views set before the failing step
                // keep their new state and the callback still returns Unit.
                try {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        @Suppress("UNCHECKED_CAST")
                        val languages = result.first as List<LanguagesModel>
                        adapter.languages.clear()
                        // The adapter receives a new mutable list copied from the result, not the
                        // list object it was given.
                        adapter.languages = languages.toMutableList()
                        // A full data-set change makes every row rebind to the new list.
                        adapter.notifyDataSetChanged()
                    }
                    (fragment.binding.rvLanguages as RecyclerView).adapter = fragment.adapter
                    (fragment.binding.tvSelectedLanguage as TextView).text = (result.second as LanguagesModel).name
                    (fragment.binding.ivSelectedFlag as ImageView).setImageDrawable((result.second as LanguagesModel).drawable)
                    (fragment.binding.selectedLanguageLayout as ConstraintLayout).background =
                        ContextCompat.getDrawable(activity, R.drawable.bg_language_selected)
                    (fragment.binding.rbSelected as RadioButton).visibility = View.VISIBLE
                    (fragment.binding.rbSelected as RadioButton).isChecked = true
                    // The tint is read from the fragment's resources with no theme, and the same
                    // colour is then used for the radio button and the label.
                    val selectedTint = ResourcesCompat.getColorStateList(fragment.resources, R.color.language_selected, null)
                    (fragment.binding.rbSelected as RadioButton).buttonTintList = selectedTint
                    (fragment.binding.tvSelectedLanguage as TextView).setTextColor(
                        ContextCompat.getColor(activity, R.color.language_selected)
                    )
                } catch (e: Throwable) {
                    val localizedMessage = e.localizedMessage
                    // A throwable with no localized message is swallowed without any log line.
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage)
                    }
                }
                return Unit
            }
        }
    }
}
