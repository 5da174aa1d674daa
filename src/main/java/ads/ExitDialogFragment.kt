package ads

import adholder.AdViewHolder
import ads2.AdsConfig
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdLayoutType
import app.ads.NativeAdHelper
import app.vpn2.trackClick
import base.BaseDialogFragment
import billing.AppFlags
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity

/**
 * The exit sheet (from home's back and from settings): Exit closes the app's screens, Cancel the
 * sheet; a free user also sees a native ad in it.
 */
class ExitDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.exit_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exit and the ad need MainActivity; under any other host the buttons get no handlers.
        val activity = activity as? MainActivity ?: return
        val exitButton = view.findViewById<TextView>(R.id.exitButton)
        exitButton.backgroundTintList = ColorStateList.valueOf(AdsConfig.accentColor)
        // finishAffinity closes every activity of this task, not only this one.
        exitButton.trackClick(activity, "exit_dialog_exit_clicked") { activity.finishAffinity() }
        view.findViewById<View>(R.id.cancelButton).trackClick(activity, "exit_dialog_cancel_clicked") { dismiss() }
        // For a premium user the container is hidden and no ad load starts.
        if (AppFlags.isPremium) view.findViewById<View>(R.id.adContainer).visibility = View.GONE else showNativeAd(activity, view)
    }

    override fun onDestroyView() {
        // Cleared so an ad arriving after this sheet is gone is not put into its destroyed views.
        NativeAdHelper.nativeAdSlot = null
        super.onDestroyView()
    }

    /** Shows the preloaded exit native ad in this sheet's slot, or loads one that NativeAdListener puts there. */
    private fun showNativeAd(activity: MainActivity, view: View) {
        val slot = AdViewHolder.bind(view)
        // Set before any load starts, so the slot is already known when the ad arrives.
        NativeAdHelper.nativeAdSlot = slot to activity
        // Without a preloaded ad, the load starts and the slot stays empty for now.
        val ad = NativeAdHelper.mainNativeAd ?: return NativeAdHelper.loadExitNativeAd(activity)
        NativeAdHelper.populateNativeAdView(ad, activity, slot.adContainer, slot.mediaContainer, AdLayoutType.NATIVE_WITH_MEDIA, "exit")
    }
}
