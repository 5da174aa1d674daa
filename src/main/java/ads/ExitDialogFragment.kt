package ads

import ads2.AdsConfig
import android.app.Activity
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
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The exit sheet (from home's back and from settings): Exit closes the app's screens, Cancel the
 * sheet; a free user also sees a native ad in it.
 */
class ExitDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.exit_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? MainActivity ?: return
        val exitButton = view.findViewById<TextView>(R.id.exitButton)
        exitButton.backgroundTintList = ColorStateList.valueOf(AdsConfig.accentColor)
        exitButton.trackClick(activity, "exit_dialog_exit_clicked") { activity.finishAffinity() }
        view.findViewById<View>(R.id.cancelButton).trackClick(activity, "exit_dialog_cancel_clicked") { dismiss() }
        if (AppFlags.isPremium) view.findViewById<View>(R.id.adContainer).visibility = View.GONE else showNativeAd(activity, view)
    }

    /** Shows the preloaded native ad, or loads one for the exit slot. */
    private fun showNativeAd(activity: Activity, view: View) {
        val show = { ad: NativeAd ->
            NativeAdHelper.populateNativeAdView(ad, activity, view.findViewById(R.id.adContainer), view.findViewById(R.id.mediaContainer), AdLayoutType.NATIVE_WITHOUT_MEDIA, "exit")
        }
        val preloaded = NativeAdHelper.genericNativeAd
        if (preloaded != null) {
            show(preloaded)
            return
        }
        NativeAdHelper.genericAdCallback = GenericAdCallback { ad, _ -> if (ad != null && isAdded) show(ad) }
        NativeAdHelper.loadGenericNativeAd(activity, AdsConfig.exitAdUnitId, "exit_fragment", activity)
    }
}
