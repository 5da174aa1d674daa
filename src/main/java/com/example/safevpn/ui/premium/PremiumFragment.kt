/*
 * Shows a choice of yearly, monthly and weekly plans and a purchase button that passes a product
 * id to the host activity. onCreateView inflates the binding and keeps it in a field.
 * onViewCreated then selects yearly through updatePlanSelection and wires every button through
 * trackClick with an event name. Each plan handler marks its own plan and label as selected and
 * clears the other two. The chosen plan is stored only in the views' isSelected flags, and the
 * purchase handler reads those flags back.
 */
package com.example.safevpn.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import bindings.PremiumFragmentBinding
import com.example.safevpn.common.activities.MainActivity
import app.vpn2.trackClick

class PremiumFragment : Fragment() {

    var binding: PremiumFragmentBinding? = null

    /**
     * Always selects yearly, whatever the current state. It sets the default on first display and
     * also handles taps on the yearly plan.
     */
    fun updatePlanSelection() {
        binding?.let {

            it.yearlyPlan.isSelected = true
            it.monthlyPlan.isSelected = false
            it.weeklyPlan.isSelected = false
            it.yearlyPlanLabel.isSelected = true
            it.monthlyPlanLabel.isSelected = false
            it.weeklyPlanLabel.isSelected = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be stored before the root is returned, because onViewCreated and
        // updatePlanSelection reach the views through it. Until this runs, the binding is null and
        // updatePlanSelection does nothing.
        return PremiumFragmentBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yearly is selected before any tap, so the visible choice matches the purchase handler's
        // else branch.
        updatePlanSelection()

        (activity as? MainActivity)?.let { activity ->
            binding?.let {
                // The handlers are attached only when the host is a MainActivity and the binding
                // exists. Otherwise no button responds. The close button goes back one
                // destination.
                it.closeButton.trackClick(activity, "premium_cross_clicked") {
                    findNavController().navigateUp()
                }
                it.yearlyPlan.trackClick(activity, "premium_yearly_plan_clicked") {
                    updatePlanSelection()
                }
                it.monthlyPlan.trackClick(activity, "premium_monthly_plan_clicked") {
                    it.yearlyPlan.isSelected = false
                    it.monthlyPlan.isSelected = true
                    it.weeklyPlan.isSelected = false
                    it.yearlyPlanLabel.isSelected = false
                    it.monthlyPlanLabel.isSelected = true
                    it.weeklyPlanLabel.isSelected = false
                }
                it.weeklyPlan.trackClick(activity, "premium_weekly_plan_clicked") {
                    it.yearlyPlan.isSelected = false
                    it.monthlyPlan.isSelected = false
                    it.weeklyPlan.isSelected = true
                    it.yearlyPlanLabel.isSelected = false
                    it.monthlyPlanLabel.isSelected = false
                    it.weeklyPlanLabel.isSelected = true
                }
                // The monthly flag is checked first, then the weekly flag, and yearly is the
                // fallback. For example, after a tap on weekly, monthlyPlan is false and
                // weeklyPlan is true, so weekly_premium is passed to purchase.
                it.purchaseButton.trackClick(activity, "premium_purchased_clicked") {
                    (requireActivity() as MainActivity).purchase(
                        when {
                            it.monthlyPlan.isSelected -> "monthly_premium"
                            it.weeklyPlan.isSelected -> "weekly_premium"
                            else -> "yearly_premium"
                        }
                    )
                }
            }
        }
    }
}
