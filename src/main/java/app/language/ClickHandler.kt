/*
 * Handles clicks for four different uses, chosen by kind, with first and second carrying the
 * objects each use needs; they are cast only when a click arrives. Kind 0 logs an event and opens
 * the privacy policy. Kind 1 logs one premium-screen event and starts the weekly purchase, with or
 * without the trial period. Kind 2 forwards a list row's position and item to the adapter's
 * listener, and any other kind passes both objects and the view to D8_2.a.
 */
package app.language

import android.support.v4.media.session.AppHelpers
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.settings.AppSettings as BillingConfig
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.home.fragment.HomeFragment
import com.example.safevpn.ui.language.LanguageFragment
import com.example.safevpn.ui.premium.PremiumNewFragment
import com.inmobi.media.D8_2
import com.inmobi.media.d8
import helpers.BillingHelper
import helpers.firebaseLogEvent
import androidx.recyclerview.widget.RecyclerView
import lists.ItemAdapter
import lists.ItemViewHolder
import state.AppContextHolder as OnboardingState
import helpers.BillingHelper.Companion as PurchaseState

/**
 * Kind 0: privacy link on the language screen, 1: premium continue button,
 * 2: list item click, other: InMobi click.
 */
class ClickHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                (first as LanguageFragment).firebaseLogEvent("privacy_clk_terms_dialouge")
                // second must be the FragmentActivity that opens the policy, while first must be
                // the fragment that logs the event.
                AppHelpers.openPrivacyPolicy(second as FragmentActivity)
            }
            1 -> {
                val onboarding = OnboardingState.isOnboarding()
                val fragment = first as PremiumNewFragment
                // One event is logged, by precedence: onboarding first, then the new-trial card
                // flag, then the premium entry source; a source other than the three listed logs
                // nothing.
                if (onboarding) {
                    fragment.firebaseLogEvent("ob_weekly_screen_continue_click")
                } else if (HomeFragment.openedFromNewTrialCard) {
                    // The flag is cleared here, so the new-trial event is counted for only the
                    // first continue click after the card opened the screen.
                    HomeFragment.openedFromNewTrialCard = false
                    fragment.firebaseLogEvent("new_trial_continue_click")
                } else {
                    when (BillingConfig.premiumEntrySource) {
                        "home" -> fragment.firebaseLogEvent("home_weekly_screen_continue_click")
                        "moreTime" -> fragment.firebaseLogEvent("mt_weekly_screen_continue_click")
                        "server" -> fragment.firebaseLogEvent("server_weekly_screen_continue_click")
                    }
                }
                val ready = PurchaseState.ready
                val activity = second as MainActivity
                // The offer is only applied when it is available and the switch is on
                if (PurchaseState.canUseOffer(activity)) {
                    // The binding is only read when the offer can be used, so the !! matters only
                    // on that path.
                    val binding = fragment.binding!!
                    if (binding.trialSwitch.isChecked) {
                        BillingHelper(activity).launchPurchase(activity, BillingConfig.weeklyPremiumId, BillingConfig.weeklyTrialPeriod)
                        // The return keeps the plain purchase below from also launching; without
                        // the offer or with the switch off, the trial period passed is null.
                        return
                    }
                }
                BillingHelper(activity).launchPurchase(activity, BillingConfig.weeklyPremiumId, null)
            }
            2 -> {
                val adapter = first as ItemAdapter
                val listener = adapter.listener
                val holder = second as ItemViewHolder
                // The position is read at click time; a row being removed or rebound has none, and
                // its click is dropped.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return
                // The same position is used to look up the item and is passed to the listener, so
                // both refer to the same row.
                val item = adapter.listData.items.get(adapterPosition)
                listener.onItemClick(adapterPosition, item)
            }
            else -> D8_2.a(first as D8_2, second as d8, view)
        }
    }
}
