/*
 * After a delay taken from AdsConfig.splashTimeoutMillis, highlights the premium plans by
 * AdsConfig.maxImpressions: 1 highlights the first plan and dims the second, 2 does the reverse,
 * and any other value highlights both.
 */
package app.premium.ui

import ads2.AdsConfig
import com.example.safevpn.ui.premium.PremiumNewFragment
import app.vpn2.UiHelpers
import kotlinx.coroutines.delay

suspend fun premiumTrialCoroutine(fragment: PremiumNewFragment) {
    val trialTimeoutMillis = AdsConfig.splashTimeoutMillis
    // The delay suspends without blocking the thread and ends with its coroutine, so if the
    // coroutine is cancelled first, no plan is changed.
    delay(trialTimeoutMillis)
    when (AdsConfig.maxImpressions) {
        1 -> {
            UiHelpers.highlightPlan(fragment.binding!!.firstPlan)
            UiHelpers.dimPlan(fragment.binding!!.secondPlan)
        }
        2 -> {
            UiHelpers.highlightPlan(fragment.binding!!.secondPlan)
            UiHelpers.dimPlan(fragment.binding!!.firstPlan)
        }
        else -> {
            UiHelpers.highlightPlan(fragment.binding!!.firstPlan)
            UiHelpers.highlightPlan(fragment.binding!!.secondPlan)
        }
    }
}
