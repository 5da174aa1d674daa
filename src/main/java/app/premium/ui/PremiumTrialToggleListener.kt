/*
 * Reacts to the trial switch on the premium screen: it recolours the switch, refreshes the premium
 * content and logs an analytics event chosen by the switch state, the onboarding state and
 * AppSettings.premiumEntrySource. The tinting needs a MainActivity host, but the refresh and
 * logging run whatever the host is.
 */
package app.premium.ui

import ads2.AdsConfig
import android.content.res.ColorStateList
import android.widget.CompoundButton
import app.settings.AppSettings
import androidx.core.content.ContextCompat
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.premium.PremiumNewFragment
import app.vpn2.UiHelpers
import state.AppContextHolder

class PremiumTrialToggleListener(
    private val fragment: PremiumNewFragment,
    private val activity: MainActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btnToggle: CompoundButton?, isChecked: Boolean) {
        val context = fragment.activity
        // Tinting is skipped when the fragment is not attached to a MainActivity, but the content
        // refresh and logging below still run.
        if (context is MainActivity){
            // Reads the state from the binding rather than from isChecked; when on, track and
            // thumb take the accent colour, and when off, they take the backButton colour.
            if (fragment.binding!!.trialSwitch.isChecked) {
                fragment.binding!!.trialSwitch.setTrackTintList(
                    ColorStateList.valueOf(
                        AdsConfig.accentColor
                    )
                )
                fragment.binding!!.trialSwitch.setThumbTintList(
                    ColorStateList.valueOf(
                        AdsConfig.accentColor
                    )
                )
            } else {
                fragment.binding!!.trialSwitch.setTrackTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.backButton)
                    )
                )
                fragment.binding!!.trialSwitch.setThumbTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.backButton)
                    )
                )
            }

        }
        // Runs on every toggle, before any event is logged.
        fragment.updatePremiumContent(activity)
        if (fragment.binding!!.trialSwitch.isChecked) {
            // Only "home", "moreTime" and "server" log an event; any other source value logs
            // nothing, and enabling never checks onboarding.
            when (AppSettings.premiumEntrySource) {
                "home" -> UiHelpers.logEvent(fragment, "home_weekly_screen_trial_enable_click")
                "moreTime" -> UiHelpers.logEvent(fragment, "mt_weekly_screen_trial_enable_click")
                "server" -> UiHelpers.logEvent(fragment, "server_weekly_screen_trial_enable_click")
            }
        } else {
            // Disabling while isOnboarding() is true logs a single onboarding event and ignores the
            // source value.
            if (AppContextHolder.isOnboarding()) {
                UiHelpers.logEvent(fragment, "ob_weekly_screen_trial_disable_click")
            } else {
                when (AppSettings.premiumEntrySource) {
                    "home" -> UiHelpers.logEvent(fragment, "home_weekly_screen_trial_disable_click")
                    "moreTime" -> UiHelpers.logEvent(fragment, "mt_weekly_screen_trial_disable_click")
                    "server" -> UiHelpers.logEvent(fragment, "server_weekly_screen_trial_disable_click")
                }
            }
        }

    }

}
