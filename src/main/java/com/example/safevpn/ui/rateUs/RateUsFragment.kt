/*
 * Shows a bottom-sheet rating dialog. The star count is kept in rating and passed to the host
 * activity's rateApp when the user taps rate. The sheet is expanded when shown, and the rate
 * button and icon are tinted with the accent color from AdsConfig. Cancel closes the dialog
 * without rating.
 */
package com.example.safevpn.ui.rateUs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import bindings.RateUsFragmentBinding
import com.example.safevpn.common.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ads2.AdsConfig
import base.BaseDialogFragment
import app.vpn2.trackClick

class RateUsFragment : BaseDialogFragment() {

    var binding: RateUsFragmentBinding? = null
    /**
     * Starts at 5. The bar is set to this value at the end of onViewCreated, and the bar's
     * listener updates it as the user changes the stars.
     */
    var rating = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RateUsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the dialog is shown, the sheet opens fully rather than at its default collapsed
        // height.
        dialog?.setOnShowListener {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        (activity as? MainActivity)?.let { activity ->
            binding?.let {
                it.rateButton.backgroundTintList = ColorStateList.valueOf(AdsConfig.accentColor)
                it.iconImage.imageTintList = ColorStateList.valueOf(AdsConfig.accentColor)

                it.rateButton.trackClick(activity, "btn_rate_us_clicked") {
                    // Passes whatever value rating holds at tap time, then closes the dialog.
                    activity.rateApp(rating)
                    dismiss()
                }
                it.cancelButton.trackClick(activity, "rate_us_cancel_clicked") {
                    dismiss()
                }

                // The bar reports a float, and toInt drops the fraction, so 3.5 stars is stored as
                // 3.
                it.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    this.rating = rating.toInt()
                }
            }
        }
        // This line is outside the MainActivity check, so the bar shows the stored rating even
        // when the host is another activity.
        binding?.ratingBar?.rating = rating.toFloat()
    }
}
