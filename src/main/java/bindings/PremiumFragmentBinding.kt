/*
 * inflate builds fragment_premium and finds each view by id, handing them over as typed fields.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.example.safevpn.R

/**
 * Binding of fragment_premium (yearly, monthly and weekly plans).
 */
class PremiumFragmentBinding(
    val root: View,
    val closeButton: ImageView,
    val yearlyPlan: View,
    val monthlyPlan: View,
    val weeklyPlan: View,
    val yearlyPlanLabel: TextView,
    val monthlyPlanLabel: TextView,
    val weeklyPlanLabel: TextView,
    val purchaseButton: Button
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PremiumFragmentBinding {
            // When attach is true, inflate returns parent itself, so root is the parent and the
            // lookups search all of it.
            val root = inflater.inflate(R.layout.fragment_premium, parent, attach)
            // Ids follow constructor order and findViewById takes each type from its parameter, so
            // a misplaced id compiles, failing only at run time.
            return PremiumFragmentBinding(
                root, root.findViewById(R.id.closeButton), root.findViewById(R.id.yearlyPlan),
                root.findViewById(R.id.monthlyPlan), root.findViewById(R.id.weeklyPlan),
                root.findViewById(R.id.yearlyPlanLabel), root.findViewById(R.id.monthlyPlanLabel),
                root.findViewById(R.id.weeklyPlanLabel), root.findViewById(R.id.purchaseButton)
            )
        }
    }
}
