/*
 * Shows the language list and writes the pick into the activity-scoped SettingsViewModel, whose
 * languages value is a pair of the list and the chosen language. A tap on a row keeps the list and
 * replaces only the choice, and the view model's observer reacts to that new pair. Done saves the
 * choice in two ways. It stores the code and name in preferences inside a coroutine, and it sets
 * AppSettings and the default Locale and updates both the activity's and the application's
 * Resources. It then navigates home. Users who are not premium get an adaptive banner, which is
 * destroyed with the view.
 */
package com.example.safevpn.ui.language

import ads2.AdsConfig
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.SharedPrefs
import app.language.BannerAdListener
import app.language.ClickHandler
import app.language.LanguageCallback
import app.language.LanguageFragmentAction
import app.language.ObserverDelegate
import app.language.SettingsViewModel
import app.prefs.SaveLanguageAction
import app.prefs.SaveLanguageNameAction
import app.settings.AppSettings
import billing.AppFlags
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import databinding.FragmentLanguageBinding
import helpers.firebaseLogEvent
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The language choice: the languages with their flags, the chosen one in the header; Done saves
 * it, applies it and goes home.
 */
class LanguageFragment : Fragment() {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLanguageBinding
    /**
     * Built in onViewCreated. Its callback turns a tapped language into a new pair in the view
     * model.
     */
    var adapter: LanguageAdapter? = null
    /**
     * Kept so onDestroyView can destroy the banner. It stays null when no banner was loaded, for
     * premium users or hosts other than MainActivity.
     */
    var bannerAdView: AdView? = null
    /**
     * Scoped to the activity, so the loaded list and the current pick outlive this fragment's
     * view.
     */
    private val viewModel by activityViewModels<SettingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLanguageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        firebaseLogEvent("language_screen_display")
        // Until the list has loaded, the value is null and a tap changes nothing. After that, the
        // list is kept as it is and only the pick is swapped.
        adapter = LanguageAdapter { picked ->
            viewModel.languages.value?.let { (list, _) -> viewModel.languages.value = list to picked }
        }
        binding.rvLanguages.layoutManager = LinearLayoutManager(activity)
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed.
        viewModel.languages.observe(viewLifecycleOwner, ObserverDelegate(LanguageCallback(this, activity, 1), 1))
        // The list is loaded only once per activity. When the fragment comes back, the existing
        // pair and its pick are kept instead of being reloaded.
        if (viewModel.languages.value == null) viewModel.loadResources(activity)
        binding.tvPrivacy.setOnClickListener(ClickHandler(0, this, activity))
        binding.btnDone.setOnClickListener { saveAndContinue() }
        // The banner needs a MainActivity, so it is skipped for other hosts as well as for premium
        // users.
        if (!AppFlags.isPremium && activity is MainActivity) loadBanner(activity)
    }

    private fun loadBanner(activity: MainActivity) {
        val adView = AdView(activity)
        // The banner width follows the screen width in dp, for example a 411dp wide banner on a
        // 411dp screen. The ads SDK picks the height.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, resources.configuration.screenWidthDp))
        adView.setAdUnitId(AdsConfig.bannerAdUnitId)
        adView.setAdListener(BannerAdListener(this, LanguageFragmentAction(this), activity, LanguageCallback(this, activity, 0)))
        bannerAdView = adView
        // Clears any earlier banner so the container holds only this one.
        binding.bannerContainer.removeAllViews()
        binding.bannerContainer.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun saveAndContinue() {
        // With nothing picked, Done does nothing.
        val language = viewModel.languages.value?.second ?: return
        val activity = requireActivity()
        val holder = SharedPrefs(activity)
        firebaseLogEvent("language_done_click")
        // The code is saved first and then the name, on the view's lifecycle scope. The locale
        // steps below run without waiting for these saves.
        viewLifecycleOwner.lifecycleScope.launch {
            SaveLanguageAction(activity, holder, language.code)()
            SaveLanguageNameAction(activity, holder, language.name)()
        }
        // Updated at once, so code that reads AppSettings sees the new language before the
        // preference writes finish.
        AppSettings.savedLanguage = language.code
        val locale = Locale.forLanguageTag(language.code)
        Locale.setDefault(locale)
        // The activity and the application context each hold their own Resources. Updating only
        // one would leave strings loaded through the other in the old language.
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            // A copy is changed, so the live configuration object is not edited in place.
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            // updateConfiguration is deprecated but applies the locale to this Resources at once.
            // After the loop, navigation to home happens only when the host is a MainActivity with
            // a navController.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        (activity as? MainActivity)?.navController?.navigate(R.id.action_languageFragment_to_homeFragment)
    }

    override fun onDestroyView() {
        // The ad is destroyed before the view goes away. Nulling the field keeps a later call from
        // destroying it twice.
        bannerAdView?.destroy()
        bannerAdView = null
        super.onDestroyView()
    }
}
