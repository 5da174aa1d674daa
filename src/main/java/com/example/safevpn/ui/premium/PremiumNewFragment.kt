/*
 * Shows the weekly plan's price and its trial offer, and wires the close button, the trial switch,
 * the continue button and two link spans. Prices come from BillingHelper.findOffer.
 * updatePremiumContent runs once straight away, showing "…" for a price not yet known. It runs
 * again on the UI thread when BillingHelper.start reports back. The same method rebuilds the trial
 * text from the switch state, so any change to the switch that should update the text has to call
 * it.
 */
package com.example.safevpn.ui.premium

import android.os.Bundle
import android.support.v4.media.session.AppHelpers
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.language.ClickHandler
import app.premium.ui.PremiumLinkSpan
import app.premium.ui.PremiumTrialToggleListener
import app.premium.ui.premiumTrialCoroutine
import app.settings.AppSettings
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import databinding.FragmentPremiumNewBinding
import helpers.BillingHelper
import kotlinx.coroutines.launch

/**
 * The premium screen: the weekly plan with its price from billing, the free-trial switch, the
 * continue button that starts the purchase, and the terms and privacy links.
 */
class PremiumNewFragment : Fragment() {

    /**
     * Set in onCreateView. updatePremiumContent returns early while it is null.
     */
    var binding: FragmentPremiumNewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPremiumNewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under any other host, no listener is set and no prices are shown.
        val activity = activity as? MainActivity ?: return
        // Safe to unwrap here because onCreateView has already set it.
        val binding = binding!!
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
        binding.trialSwitch.setOnCheckedChangeListener(PremiumTrialToggleListener(this, activity))
        binding.continueButton.setOnClickListener(ClickHandler(1, this, activity))
        // Three spaces separate the two link texts. Each text carries its own PremiumLinkSpan,
        // built with 0 for terms and 1 for privacy.
        binding.termsText.text = SpannableStringBuilder()
            .append(getString(R.string.terms_of_use), PremiumLinkSpan(this, activity, 0), 0)
            .append("   ")
            .append(getString(R.string.privacy_policy), PremiumLinkSpan(this, activity, 1), 0)
        // Without LinkMovementMethod, taps on the spans would not reach them.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        viewLifecycleOwner.lifecycleScope.launch { premiumTrialCoroutine(this@PremiumNewFragment) }
        // Fills the texts before billing answers, using "…" in place of a missing price.
        updatePremiumContent(activity)
        // The billing callback may arrive off the main thread, so view updates go through
        // runOnUiThread.
        BillingHelper(activity).start { activity.runOnUiThread { updatePremiumContent(activity) } }
    }

    /** Shows the weekly price, and the trial offer while the switch is on. */
    fun updatePremiumContent(activity: MainActivity) {
        val binding = binding ?: return
        // This is the offer found with a null second argument. The price shown is the formatted
        // price of its first pricing phase, and it is null when no offer or phase exists.
        val price = BillingHelper.findOffer(AppSettings.weeklyPremiumId, null)?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        binding.firstPlan.text = activity.getString(R.string.premium_weekly_price, price ?: "…")
        // This is the offer found with the trial period. Its phase list is read in order.
        val trial = BillingHelper.findOffer(AppSettings.weeklyPremiumId, AppSettings.weeklyTrialPeriod)?.pricingPhases?.pricingPhaseList
        // Example: with the switch on and phases [trial, full], premium_trial_price gets the first
        // and last prices. With a single phase, both get the same price. With the switch off or no
        // phases, premium_trial_off is shown.
        binding.secondPlan.text = if (binding.trialSwitch.isChecked && !trial.isNullOrEmpty()) {
            activity.getString(R.string.premium_trial_price, trial.first().formattedPrice, trial.last().formattedPrice)
        } else {
            activity.getString(R.string.premium_trial_off)
        }
    }

    companion object {
        /** The terms and privacy links open the policy page. */
        @JvmStatic
        fun openWebsite(fragment: PremiumNewFragment, activity: MainActivity) = AppHelpers.openPrivacyPolicy(activity)
    }
}
