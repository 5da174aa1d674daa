/*
 * Builds the settings screen. onCreateView inflates the layout and keeps its binding, and onStart
 * fills the version text. onViewCreated logs the screen display, shows or hides the pro banner
 * from AppFlags.isPremium, tints the icons and registers a back-press callback. When the host is a
 * MainActivity, it also has the shared view model load resources and wires every row, either to a
 * nav-graph action or to a SettingsAction built with its own integer code.
 */
package com.example.safevpn.ui.settings

import databinding.SettingsBinding
import callbacks.BackPressCallback
import app.language.SettingsViewModel
import base.BaseFragment
import billing.AppFlags
import ads2.AdsConfig
import app.settings.theme.SettingsAction
import app.vpn2.UiHelpers
import app.vpn2.trackClick as setTrackedClickListener
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity

class SettingsFragment : BaseFragment() {
    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity share this instance and whatever loadResources fills in.
     */
    private val settingsViewModel by activityViewModels<SettingsViewModel>()
    /**
     * Nullable so the methods below can skip their work with ?.let when no view exists; it is
     * assigned only in onCreateView.
     */
    private var binding: SettingsBinding? = null
    private lateinit var backPressedCallback: BackPressCallback
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater rather than the inflater parameter,
        // with attachToRoot false because the fragment manager adds the returned root itself.
        val settingsBinding = SettingsBinding.bind(layoutInflater.inflate(R.layout.settings,container,false))
        binding = settingsBinding
        return settingsBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the version line is rewritten each time the screen comes back to
        // the foreground.
        binding?.let { binding ->
            val versionString =
                activity?.let { act -> act.resources?.let { it.getString(com.example.safevpn.R.string.version, "1.0.27") } }

            binding.versionText.text = versionString
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.logEvent(this, "setting_screen_display")
        // binding is read as a nullable here, so the banner changes only when onCreateView has
        // already set it.
        binding.let {
            // The banner is shown to free users and hidden from premium ones
            if (!AppFlags.isPremium ) it?.proBanner?.let { view -> UiHelpers.show(view) }
            else {
                binding?.proBanner?.let { view -> UiHelpers.hide(view) }
            }
        }

        // Called after the binding is assigned, so the tint reaches the icons of the current view.
        setTintViews()
        activity.let { act ->
            if (act != null) {
                (act as? MainActivity)?.let { mainActivity ->
                    settingsViewModel.loadResources(activity = mainActivity)
                }
            }
        }

        // A new callback is made for each view; registering it with viewLifecycleOwner removes it
        // when that view is destroyed, so recreated views do not stack callbacks.
        backPressedCallback = BackPressCallback(this, 5)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // If the host is not a MainActivity, none of the rows below get a click listener.
        activity?.let { act ->
            (act as? MainActivity)?.let { mainActivity ->
                binding?.let { binding ->
                    binding.backButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_back_clicked"
                    ) {
                        // Each navigate call uses an action id defined from the settings
                        // destination, so NavController rejects it if the current destination is a
                        // different one.
                        findNavController().navigate(R.id.action_settingsFragment_to_homeFragment)
                    }

                    binding.themesButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "setting_themes_clicked"
                    ) {
                        findNavController().navigate(R.id.action_settingsFragment_to_themeFragment)
                    }

                    binding.languageButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "setting_language_clicked"
                    ) {
                        findNavController().navigate(R.id.action_settingsFragment_to_languageFragment)
                    }

                    binding.splitTunnelingButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_split_tunneling_click"
                    ) {
                        findNavController().navigate(R.id.action_settingsFragment_to_splitTunnelingFragment)
                    }

                    binding.rateUsButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_rate_us_clicked"
                    ) {
                        // The integer picks what SettingsAction runs; the rate, feedback, exit,
                        // privacy and share rows pass 0 to 4, each code once.
                        SettingsAction(this, mainActivity, 0).invoke()
                    }

                    binding.feedbackButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_feedback_clicked"
                    ) {
                        SettingsAction(this, mainActivity, 1).invoke()
                    }

                    binding.exitButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_exit_clicked"
                    ) {
                        SettingsAction(this, mainActivity, 2).invoke()
                    }

                    binding.privacyButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_privacy_clicked"
                    ) {
                        // The policy link is fixed (a_2.PRIVACY_POLICY_URL); changing it needs a new build.
                        SettingsAction(this, mainActivity, 3).invoke()
                    }
                    binding.shareButton.setTrackedClickListener(
                        activity = mainActivity,
                        event = "settings_share_clicked"
                    ) {
                        SettingsAction(this, mainActivity, 4).invoke()
                    }
                }
            }
        }
    }

    private fun setTintViews() {
        binding?.let { binding ->
            val tint = ColorStateList.valueOf(AdsConfig.accentColor)
            binding.exitIcon.backgroundTintList = tint
            binding.privacyIcon.backgroundTintList = tint
            binding.themeIcon.backgroundTintList = tint
            binding.splitTunnelingIcon.backgroundTintList = tint
            binding.shareIcon.backgroundTintList = tint
            binding.languageIcon.backgroundTintList = tint
            binding.rateUsIcon.backgroundTintList = tint
            binding.feedbackIcon.backgroundTintList = tint
            binding.accentText.setTextColor(tint)
        }
    }
}
