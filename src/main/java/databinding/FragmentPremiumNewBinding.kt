/*
 * Holds fragment_premium_new's views: the close button, two plan texts, the trial switch, the
 * continue button and the terms text. They are found by id after inflating with the caller's
 * attach flag.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.safevpn.R

/**
 * Binding of fragment_premium_new (the weekly plan, its trial offer and the links).
 */
class FragmentPremiumNewBinding(
    val root: View,
    val closeButton: ImageView,
    val firstPlan: TextView,
    val secondPlan: TextView,
    val trialSwitch: SwitchCompat,
    val continueButton: Button,
    val termsText: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentPremiumNewBinding {
            // attach goes straight to LayoutInflater.inflate, and the result is used as root for
            // the lookups.
            val root = inflater.inflate(R.layout.fragment_premium_new, parent, attach)
            return FragmentPremiumNewBinding(
                root, root.findViewById(R.id.closeButton), root.findViewById(R.id.firstPlan),
                root.findViewById(R.id.secondPlan), root.findViewById(R.id.trialSwitch),
                root.findViewById(R.id.continueButton), root.findViewById(R.id.termsText)
            )
        }
    }
}
