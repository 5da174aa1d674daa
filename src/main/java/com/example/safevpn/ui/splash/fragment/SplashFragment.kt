/*
 * Runs the app's splash screen: it builds the view binding by hand, exits the process if the
 * device looks tampered with, and starts background setup. It then either jumps to home because of
 * intent extras or runs the normal splash flow. That flow requests ad consent, then runs a
 * 15-second progress bar while an interstitial and a generic native ad load. finishIfReady waits
 * for the bar and the native ad, then showResultState either shows a continue button or leaves the
 * splash. Leaving goes through navigateNext, which hands an interstitial result to
 * CallbackDispatcher, or through navigateToDestination, which picks home or offerwall and pops the
 * splash off the back stack. The steps share the binding, the progressFinished, finishHandled and
 * navigationStarted flags, and NativeAdHelper's process-wide cached native ad.
 */
package com.example.safevpn.ui.splash.fragment

import adholder.AdViewHolder
import ads.BillingClientLifecycle
import ads.GenericAdCallback
import app.ads.InterstitialAdManager as InterstitialManager
import app.ads.NativeAdHelper
import app.ads.AdLayoutType as NativeAdLayoutStyle
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.AppHelpers
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import billing.AppFlags
import ads.CallbackDispatcher
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ads2.AdsConfig
import config.RemoteConfigListener
import consent.ConsentHelper
import databinding.FragmentSplashBinding
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.SettingsViewModel
import app.settings.AppSettings
import app.splash.InjectableFragment as BaseSplashFragment
import app.splash.RemoteConfigSetup
import app.splash.InterstitialLoader
import splash.SplashUserTask
import app.splash.TypewriterRunnable
import splash.UtilWarmup
import theme.TermsClickListener
import app.vpn2.UiHelpers
import app.data.SharedPrefs

class SplashFragment : BaseSplashFragment() {

    /**
     * Set in onCreateView; every view access here goes through binding!!, so any code that runs
     * before onCreateView, or runs without a view, throws.
     */
    var binding: FragmentSplashBinding? = null
    /**
     * Becomes true when the animator reaches 100% or when the 15-second timer fires; it is one of
     * the two conditions finishIfReady checks.
     */
    var progressFinished = false
    /**
     * One-shot guard: the animator's update listener and the delayed timer can both call
     * finishIfReady, and only the first call that qualifies shows the result state.
     */
    private var finishHandled = false
    /**
     * Set in onPause. onResume clears it only when it actually resumes an unfinished animator.
     */
    private var isPaused = false
    /**
     * Set before any navigation attempt, so that onResume, when it sees a full bar, does not start
     * navigateNext a second time.
     */
    private var navigationStarted = false
    /**
     * Created only for non-premium users who are online. It is cancelled in onDestroyView and
     * after finishIfReady completes.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Elapsed animator time in milliseconds, captured at pause. Example: a pause at 6000 ms leaves
     * the bar at 4000 of 10000, and resume continues from 4000.
     */
    private var savedPlayTime: Long = 0L
    /**
     * Progress-bar units, not percent; the label converts with value * 100 / 10000, so 2500 shows
     * 25%.
     */
    var maxProgress = 10000
    /**
     * Swallows any exception thrown by the mobile-ads startup coroutine, so a failure there does
     * not crash the process.
     */
    val ignoreErrors = CoroutineExceptionHandler { _, _ -> }
    @JvmField val tag = "splashFragment"
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity;
     * onViewCreated uses it to load resources.
     */
    private val viewModel by activityViewModels<SettingsViewModel>()

    /**
     * Online and non-premium: asks the consent SDK for an info update, and on success shows the
     * consent form if the SDK requires one. Both the form's dismissal and a failed update lead
     * into the same onConsentResult, so the splash continues whatever happens with consent.
     * Offline or premium: consent is skipped and the same steps run directly.
     */
    private fun checkConsentAndAds() {
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
                if (AppHelpers.isNetworkAvailable(mainActivity) && !AppFlags.isPremium) {
                    val consentHelper = ConsentHelper.getInstance(mainActivity)
                    // Runs asynchronously after the consent flow. The isAdded/isDetached check
                    // skips the work if the fragment has left in the meantime, because the steps
                    // below need the activity, resources and binding.
                    val onConsentResult: () -> Unit = {
                        if (isAdded && !isDetached) {
                            startProgressAnimation()
                            // The splash interstitial is requested only when the remote flag
                            // allows it, the user is not premium and a network is available.
                            if (AdsConfig.isConsentAdsEnabled() && !AppFlags.isPremium) {
                                if (InterstitialManager.isNetworkAvailable(mainActivity)) {
                                    showInterstitialAd(mainActivity)
                                }
                            }
                            showOrLoadNativeAd()
                        }
                    }
                    // Built without a test device or debug geography, so the request behaves like
                    // a normal consent request.
                    val debugSettings =
                        ConsentDebugSettings.Builder(mainActivity).build()

                    val params = ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(debugSettings)
                        .build()
                    consentHelper.consentInformation.requestConsentInfoUpdate(
                        mainActivity,
                        params,
                        {
                            // Reached only on a successful update; the SDK decides whether a form
                            // is shown. Any form error passed to the callback is ignored.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity) {
                                onConsentResult()
                            }
                        },
                        {
                            // Failure listener: the error is dropped and the splash carries on as
                            // if consent had completed.
                            onConsentResult()
                        }
                    )
                } else if (isAdded && !isDetached) {
                    // Same sequence as onConsentResult, without the consent request.
                    startProgressAnimation()
                    if (AdsConfig.isConsentAdsEnabled() && !AppFlags.isPremium) {
                        if (InterstitialManager.isNetworkAvailable(mainActivity)) {
                                showInterstitialAd(mainActivity)
                            }
                    }
                    showOrLoadNativeAd()
                }
            }
    }


    /**
     * Called once progress is complete, either through finishIfReady or directly when no animation
     * runs. With the offerwall flag on, it stays on the splash: it shows the continue button,
     * moves the hint up when online or hides it when offline, and fills the ad slot with any
     * cached native ad. With the flag off, it leaves at once: premium users go to
     * navigateToDestination, and others go through navigateNext and its interstitial.
     */
    private fun showResultState() {
        if (AdsConfig.isAppOfferwallEnabled()) {
            binding!!.continueButton.visibility = View.VISIBLE

            val mainActivity = activity
            if (mainActivity != null && mainActivity is MainActivity) {
                if (InterstitialManager.isNetworkAvailable(mainActivity)) {
                    UiHelpers.shrinkViewAndMoveUp(binding!!.hintText)
                } else {
                    UiHelpers.hide(binding!!.hintText)
                }
            }

            val adActivity = activity
            if (adActivity != null && adActivity is MainActivity && !AppFlags.isPremium) {
                // Only a cached ad is shown here. If the load is still running,
                // showOrLoadNativeAd's callback fills the slot when the ad arrives.
                if (NativeAdHelper.genericNativeAd != null) {
                    NativeAdHelper.populateNativeAdView(
                        NativeAdHelper.genericNativeAd!!,
                        adActivity,
                        binding!!.adHolder.adContainer,
                        binding!!.adHolder.mediaContainer,
                        NativeAdLayoutStyle.NATIVE_WITHOUT_MEDIA,
                        "Screen_splash_result"
                    )
                    // Revenue is logged after the ad is placed, and the cache is then cleared so
                    // the same ad is neither shown nor logged a second time.
                    NativeAdHelper.genericNativeAd
                        ?.let { AppHelpers.logNativeAdRevenue(it, adActivity) }

                    NativeAdHelper.clearGenericNativeAd()
                }
            }

            binding!!.continueButton.setText(getString(R.string.continue_text))
        } else {
            if (AppFlags.isPremium) {
                // Tied to the fragment's lifecycle, so the navigation is dropped if the fragment
                // is destroyed before the coroutine runs.
                lifecycleScope.launch {
                    navigateToDestination()
                }
            } else {
                navigateNext()
            }
        }
    }

    /**
     * The continue button and the back press follow the same rule. Premium users go straight to
     * navigateNext. Others first set navigationStarted, then show an ad through
     * MainActivity.showLeastFiveSecondAd, and navigate in its completion callback. Setting the
     * flag before the ad keeps the onResume that follows the ad from starting a second navigation.
     */
    private fun setupContinueButton() {
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            UiHelpers.setClickAnalytics(
                binding!!.continueButton, mainActivity, "splash_continue_click"
            ) {
                if (AppFlags.isPremium) {
                    navigateNext()
                } else if (activity != null) {
                    navigationStarted = true
                    mainActivity.showLeastFiveSecondAd {

                        navigateNext()
                    }
                }
            }


            binding!!.textNextButton.setOnClickListener(TermsClickListener(mainActivity, 1))

            // A back press on the splash is handled exactly like the continue button.
            handleBack {
                if (AppFlags.isPremium) {
                    navigateNext()
                } else if (activity != null) {
                    navigationStarted = true
                    mainActivity.showLeastFiveSecondAd {
                        navigateNext()
                    }
                }
            }
        }
    }

    /**
     * The ad slot is visible only when the offerwall flag is on, the user is not premium and the
     * device is online; otherwise it is set to GONE. With no cached ad, it registers a load
     * callback and starts a load. With a cached ad, it fills the slot immediately. Either way, the
     * ad is cleared from the cache after it is shown.
     */
    private fun showOrLoadNativeAd() {
        val mainActivity = activity

        if (mainActivity != null && mainActivity is MainActivity) {
            if (AdsConfig.isAppOfferwallEnabled() && !AppFlags.isPremium &&
                InterstitialManager.isNetworkAvailable(mainActivity)
            ) {
                UiHelpers.show(
                    binding!!.adHolder.adContainer
                )

                if (NativeAdHelper.genericNativeAd == null) {
                    // The callback is stored on NativeAdHelper's shared field before the load
                    // starts, so it is in place when the load finishes. It reads binding at that
                    // later moment, not now.
                    NativeAdHelper.genericAdCallback = object : GenericAdCallback {
                        override fun onGenericAdLoaded(nativeAd: NativeAd?, context: Context?) {
                            if (nativeAd != null) {
                                // The callback's context is cast to MainActivity; any other
                                // context type throws ClassCastException here.
                                NativeAdHelper.populateNativeAdView(
                                    NativeAdHelper.genericNativeAd!!,
                                    context as MainActivity,
                                    binding!!.adHolder.adContainer,
                                    binding!!.adHolder.mediaContainer,
                                    NativeAdLayoutStyle.NATIVE_WITHOUT_MEDIA,
                                    "Screen_splash_result"
                                )
                                NativeAdHelper.genericNativeAd
                                    ?.let { AppHelpers.logNativeAdRevenue(it, context) }

                                NativeAdHelper.clearGenericNativeAd()
                            }
                        }
                    }
                    mainActivity.let {
                        // Leftover views from an earlier ad are removed before a new one can be
                        // placed in the media container.
                        binding!!.adHolder.mediaContainer.removeAllViews()
                        NativeAdHelper.loadGenericNativeAd(
                            it,
                            AdsConfig.getGenericAdUnitId(),
                            "Screen_splash_result", it
                        )
                    }
                } else {
                    NativeAdHelper.populateNativeAdView(
                        NativeAdHelper.genericNativeAd!!,
                        mainActivity,
                        binding!!.adHolder.adContainer,
                        binding!!.adHolder.mediaContainer,
                        NativeAdLayoutStyle.NATIVE_WITHOUT_MEDIA,
                        "Screen_splash_result"
                    )
                    NativeAdHelper.genericNativeAd
                        ?.let { AppHelpers.logNativeAdRevenue(it, mainActivity) }
                    NativeAdHelper.clearGenericNativeAd()
                }
            } else binding!!.adHolder.adContainer.visibility = View.GONE
        }
    }

    /**
     * The progress string is resolved now, while the fragment is attached, and passed to the
     * dispatcher that receives the interstitial load result.
     */
    private fun showInterstitialAd(mainActivity: MainActivity) {
        val progressText = getString(R.string.progress)
        InterstitialManager.loadAd(
            mainActivity,
            AdsConfig.getInterstitialSplashAdUnitId(),
            true,
            { CallbackDispatcher(3, this, progressText).invoke(it) }
        )
    }


    /**
     * Counts app opens, picks the tip text for this open and logs analytics events. The count is
     * read from the "pref" preferences (missing means 0) and incremented. The new value is saved
     * in the background, and the UI uses it without waiting for the save.
     */
    private fun trackAppOpen() {
        val activity = activity
        if (activity != null) {
            val contextHolder = SharedPrefs(activity)
            val preferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
            val previousCount = preferences.getInt("appOpenCount", 0)
            val appOpenCount = previousCount + 1
            CoroutineScope(Dispatchers.IO).launch {
                contextHolder.saveAppOpenCount(appOpenCount)
            }

            // The first open keeps the layout's tip text. Later opens map previousCount to an
            // index from 1 to 13: previousCount 1 gives splash_guide2, 12 gives splash_guide13,
            // and 13 wraps to splash_guide1. Each of the 13 names must exist, because
            // getIdentifier returns 0 for a missing name and getString throws on it.
            if (appOpenCount != 1) {
                // Cycles through the 13 splash guide strings
                val guideIndex = previousCount % 13 + 1
                binding!!.tipText.text = getString(
                    resources.getIdentifier(
                        "splash_guide$guideIndex",
                        "string",
                        activity.packageName
                    )
                )
            }
            // One event per count value, for example app_open_3 on the third open.
            UiHelpers.logEvent(this, "app_open_$appOpenCount")

            if (InterstitialManager.isNetworkAvailable(activity)) {
                UiHelpers.logEvent(this, "internet_on")
            } else {
                UiHelpers.logEvent(this, "internet_off")
            }
        }
    }

    /**
     * Inflates the layout and finds each required child by ID. A missing child throws a
     * NullPointerException that names the resource, as generated view bindings do. The root must
     * be a ConstraintLayout, or the cast below fails. The ad holder is bound separately through
     * AdViewHolder.bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_splash, container, false)
        val continueButton = ViewBindings.findChildViewById<TextView>(view, R.id.continueButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.continueButton
                    )
                }"
            )
        val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.guideline
                    )
                }"
            )
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.imageView
                    )
                }"
            )
        val layoutFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutFrameLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.layoutFrameLayout
                    )
                }"
            )
        val adView = ViewBindings.findChildViewById<View>(view, R.id.adHolder)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.adHolder
                    )
                }"
            )
        val adHolder = AdViewHolder.bind(adView)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.progressBar
                    )
                }"
            )
        val exitButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.exitButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.exitButton
                    )
                }"
            )
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.titleText
                    )
                }"
            )
        val tipText = ViewBindings.findChildViewById<TextView>(view, R.id.tipText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.tipText
                    )
                }"
            )
        val nextButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.nextButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.nextButton
                    )
                }"
            )
        val textNextButton = ViewBindings.findChildViewById<TextView>(view, R.id.text_next_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.text_next_button
                    )
                }"
            )
        val textCurrentButton = ViewBindings.findChildViewById<TextView>(view, R.id.text_current_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.text_current_button
                    )
                }"
            )
        val textPreviousButton = ViewBindings.findChildViewById<TextView>(view, R.id.text_previous_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.text_previous_button
                    )
                }"
            )
        val progressLabel = ViewBindings.findChildViewById<TextView>(view, R.id.progressLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.progressLabel
                    )
                }"
            )
        val hintText = ViewBindings.findChildViewById<TextView>(view, R.id.hintText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(
                        R.id.hintText
                    )
                }"
            )
        val root = view as ConstraintLayout
        // The argument order must match FragmentSplashBinding's constructor parameters exactly;
        // the compiler cannot catch two TextViews passed in swapped positions.
        this.binding = FragmentSplashBinding(
            continueButton,
            root,
            guideline,
            imageView,
            layoutFrameLayout,
            adHolder,
            progressBar,
            exitButton,
            titleText,
            tipText,
            nextButton,
            textNextButton,
            textCurrentButton,
            textPreviousButton,
            progressLabel,
            hintText
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops update callbacks from writing to the progress views after the view is
        // destroyed.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Captured before pause() so onResume can restore the exact position; with no animator, it
        // falls back to 0.
        savedPlayTime = progressAnimator?.currentPlayTime ?: 0L
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()

        if (isPaused && progressAnimator != null) {
            // A bar that is already full is not resumed; the check below then handles navigation
            // instead.
            if (binding!!.progressBar.progress < maxProgress) {
                isPaused = false
                progressAnimator?.currentPlayTime = savedPlayTime
                progressAnimator?.resume()
            }
        }
        // If the bar filled up while the screen was paused or away, navigation happens as soon as
        // the screen is visible again, unless it has already started.
        if (!navigationStarted && binding!!.progressBar.progress >= maxProgress) {
            navigateNext()
        }
    }

    /**
     * Order matters. The tamper check runs first and can end the process. Then come the global
     * resets, background warm-up, ads and billing setup, resource loading, launch-day counting and
     * remote config. Last, the intent extras choose between an immediate jump to home and the
     * normal splash flow.
     */
    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity
        // On a tampered device it shows a toast, logs an event, finishes every activity of the
        // task, removes every app task and ends the process with status 0, so no code after this
        // block runs.
        if (mainActivity != null && mainActivity is MainActivity && isDeviceTampered()) {
            Toast.makeText(mainActivity, "Device Tampered! Can't run this app!", Toast.LENGTH_SHORT)
                .show()
            UiHelpers.logEvent(this, "device_is_tampered")
            mainActivity.finishAffinity()
            val activityManager =
                mainActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            appTasks?.forEach {
                it.finishAndRemoveTask()
            }
            exitProcess(0)
        }

        // These process-wide values are reset every time the splash view is created.
        AppSettings.billingClient = null
        AppSettings.isFirstLaunch = true

        CoroutineScope(Dispatchers.IO).launch {
            UtilWarmup.ensureUtilsLoaded()
        }

        val userTaskActivity = activity
        if (userTaskActivity != null && userTaskActivity is MainActivity && AppHelpers.isNetworkAvailable(userTaskActivity) && !AppFlags.isPremium) {
            // This scope is not tied to the fragment, so the startup keeps running after the
            // fragment is destroyed, and its errors are swallowed by ignoreErrors.
            CoroutineScope(Dispatchers.IO + ignoreErrors).launch {
                SplashUserTask().startMobileAds(userTaskActivity, this@SplashFragment)
            }
        }
        BillingClientLifecycle.isConnected = true
        val host = activity
        if (host != null) {
            viewModel.loadResources(host)

            if (host is MainActivity) {
                if (InterstitialManager.isNetworkAvailable(host)) {
                    // Runs only when online and the host is MainActivity; it runs off the main
                    // thread on the default dispatcher.
                    lifecycleScope.launch(Dispatchers.Default) {
                        InterstitialLoader.countLaunchDay(host)
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            RemoteConfigSetup().setup()
        }


        // Both extras default to false when absent. If both are true, home is checked first and
        // wins, and navigatedToServer stays false.
        val navigateToServer = activity?.intent?.getBooleanExtra("navigate_to_server", false) ?: false
        val navigateToHome = activity?.intent?.getBooleanExtra("navigate_to_home", false) ?: false

        // Anything thrown by navigation or by the setup steps is caught and only logged under
        // "TryCatch", for example an IllegalArgumentException when the action is not valid from
        // the current destination. The splash then stays on screen.
        try {
            when {
                navigateToHome -> {
                    findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
                }

                navigateToServer -> {
                    // The flag is stored in the companion object, so it stays set after this
                    // fragment is gone.
                    navigatedToServer = true
                    findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
                }

                else -> {

                    UiHelpers.logEvent(this, "splash_screen_display")
                    // Normal path. Events and the open count come first, then Firebase
                    // initialisation on a background dispatcher, then consent and ads, the title
                    // animation and the continue/back wiring.
                    trackAppOpen()
                    activity?.let {
                        val contextHolder = SharedPrefs(it)
                        lifecycleScope.launch(Dispatchers.Default) {
                            contextHolder.ensureFirebaseInitialized()
                        }
                    }
                    checkConsentAndAds()
                    animateTitleText()
                    setupContinueButton()
                    AdsConfig.setRemoteConfigListener(object : RemoteConfigListener {
                        override fun onConfigUpdated() {
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            e.localizedMessage?.let { Log.d("TryCatch", it) }
        }
    }

    /**
     * Sets navigationStarted first, so onResume will not call this again. Offline, it asks
     * InterstitialLoader for the offerwall interstitial. Online, it shows the offerwall ad unit
     * and passes the result to CallbackDispatcher with code 2. Navigation itself is not done here;
     * it is left to those callees. If the host is not MainActivity, only the flag changes.
     */
    fun navigateNext() {
        navigationStarted = true
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            if (!InterstitialManager.isNetworkAvailable(mainActivity)) {
                lifecycleScope.launch {
                    InterstitialLoader.showOfferwallInterstitial(
                        mainActivity, this@SplashFragment
                    )
                }
            } else {
                InterstitialManager.showAd(
                    mainActivity,
                    AdsConfig.offerwallAdUnitId,
                    { CallbackDispatcher(2, this, mainActivity).invoke(it) }
                )
            }
        }
    }

    /**
     * Acts only while the current back-stack destination is the splash, so a repeated call after
     * the screen has changed does nothing. If AppSettings is initialised and open-apps is enabled,
     * it goes home. Otherwise, non-premium users go to the offerwall screen and premium users go
     * home through a different action ID. Every branch pops the splash inclusively, so Back never
     * returns to it.
     */
    fun navigateToDestination() {
        if (activity != null) {
            val navController = UiHelpers.findNavController(this)
            if (navController != null) {
                val currentBackStackEntry = navController.currentBackStackEntry
                if (currentBackStackEntry?.destination?.id == R.id.splashFragment) {

                    if (AppSettings.isInitialized() && AdsConfig.isOpenAppsEnabled()) {

                        // popUpTo with inclusive true removes the splash itself from the back
                        // stack as well as anything above it.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.splashFragment, true)
                            .build()

                        val navController =
                            UiHelpers.findNavController(this)
                        navController?.navigate(
                            R.id.action_fromSplashFragment_to_HomeFragment,
                            null,
                            navOptions
                        )

                    }

                    else {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.splashFragment, true)
                            .build()

                        if (!AppFlags.isPremium) {

                            val navController = UiHelpers.findNavController(this)
                            navController?.navigate(
                                R.id.action_fromSplashFragment_to_offerwallFragment,
                                null,
                                navOptions
                            )

                        } else {

                            val navController = UiHelpers.findNavController(this)
                            navController?.navigate(
                                R.id.action_fromSplashFragment_to_homeFragment,
                                null,
                                navOptions
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the title, then posts TypewriterRunnable on the main looper. The runnable gets a
     * fresh counter starting at 0, the full title and its length, the activity, this fragment and
     * the handler.
     */
    private fun animateTitleText() {
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            val title = mainActivity.getString(R.string.splash_title)
            ContextCompat.getColor(mainActivity, R.color.splash_variance_color)
            binding!!.titleText.text = ""
            val length = title.length
            val counter = Ref.IntRef()
            val handler = Handler(Looper.getMainLooper())
            handler.post(TypewriterRunnable(counter, length, title, mainActivity, this, handler))
        }
    }

    /**
     * Non-premium and online: the bar runs linearly from 0 to 10000 over 15 s, and each frame
     * updates the bar and the label. Premium or offline: the bar is set full and hidden, and the
     * result state is shown at once with no wait.
     */
    private fun startProgressAnimation() {
        val progressText = getString(R.string.progress)
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            if (InterstitialManager.isNetworkAvailable(mainActivity)) {
                // When online, the ad container is shrunk and moved up before the bar starts.
                UiHelpers.shrinkViewAndMoveUp(
                    binding!!.adHolder.adContainer,
                )
            }
            maxProgress = 10000
            binding!!.progressBar.max = maxProgress
            if (!AppFlags.isPremium && InterstitialManager.isNetworkAvailable(mainActivity)) {
                val valueAnimator = ValueAnimator
                    .ofFloat(0f, maxProgress.toFloat())
                    .apply {
                        duration = 15000L
                        interpolator = LinearInterpolator()
                        addUpdateListener { valueAnimator ->
                            val floatValue = valueAnimator.animatedValue as Float
                            binding!!.progressBar.progress = floatValue.toInt()
                            // Integer truncation means 100% appears only at the final value. For
                            // example, 9999 * 100 / 10000 = 99.99 becomes 99, so finishing waits
                            // for the animator's last frame.
                            val percent = (floatValue * 100 / 10000).toInt()
                            binding!!.progressLabel.text = "$progressText $percent%"
                            if (percent >= 100 && !finishHandled) {
                                progressFinished = true
                                finishIfReady()
                            }
                        }
                        start()
                    }
                progressAnimator = valueAnimator
                // This timer counts 15 s of wall time from the start, including time spent paused.
                // It marks progress finished even if a pause left the bar short of full.
                Handler(Looper.getMainLooper()).postDelayed({
                    // By then the splash may have moved on (after the interstitial): nothing to finish.
                    if (isAdded) {
                        progressFinished = true
                        finishIfReady()
                    }
                }, 15000L)
            } else {
                // Premium or offline path: no animation; the bar is shown as complete and then
                // hidden.
                binding!!.progressBar.progress = maxProgress
                binding!!.progressLabel.text = "${progressText} 100%"
                UiHelpers.hide(
                    binding!!.progressBar,
                )
                UiHelpers.hide(
                    binding!!.progressLabel,
                )
                showResultState()
            }
        }
    }

    /**
     * Can be called any number of times; finishHandled lets the body run only once.
     */
    fun finishIfReady() {
        if (finishHandled) return
        // Finishing needs two things: progress must be complete, and a generic native ad must be
        // either cached or its load ended, unless the offerwall is off and none is loaded. If
        // either is missing, nothing happens and a later call has to try again.
        if (progressFinished && (NativeAdHelper.genericNativeAd != null || NativeAdHelper.genericAdLoaded || !AdsConfig.isAppOfferwallEnabled())) {
            // Set before any UI work, so a later call from the animator or the timer returns at
            // the top.
            finishHandled = true
            // Forces the bar and label to 100%, which matters when the timer finishes before the
            // animator does.
            binding!!.progressBar.progress = maxProgress
            binding!!.progressLabel.text = getString(R.string.progress) + " 100%"
            UiHelpers.hide(
                binding!!.progressBar,
            )

            UiHelpers.hide(
                binding!!.progressLabel,
            )

            showResultState()
            // Stops the animator when the timer finished first, so later frames do not overwrite
            // the final label.
            progressAnimator?.cancel()
        }
    }

    /**
     * Runs four checks in order and stops at the first one that reports true: a tracer on the
     * process, known server files or mapped libraries, su binaries or a runnable su, and a
     * debugger.
     */
    private fun isDeviceTampered(): Boolean {
        fun isTracerAttached(): Boolean {
            return try {
                // The pid is templated inside braces and the braces are then stripped. Example:
                // pid 1234 gives "/proc/{1234}/status", which becomes "/proc/1234/status".
                val readText =
                    File("/proc/{${Process.myPid()}}/status".replace("{", "").replace("}", ""))
                        .readText()
                val tracerPattern = Pattern.compile("TracerPid:\\s*(\\d+)")
                val matcher = tracerPattern.matcher(readText)
                val found = matcher.find()
                val matchResult = if (found) {
                    matcher.toMatchResult()
                } else {
                    null
                }
                // A TracerPid of 0 means no process is tracing this one. A missing line or an
                // unparsable number also counts as 0, and an unreadable file returns false.
                val tracerPid = matchResult?.group(1)?.toIntOrNull() ?: 0
                Log.d("TamperDetection", "isTracerAttached: tracerPid is $tracerPid")

                tracerPid != 0
            } catch (e: Exception) {
                false
            }
        }

        // Check for Frida
        fun isFridaDetected(): Boolean {
            val targetString =
                "/data/local/tmp/frida-server|/system/bin/frida-server|/system/xbin/frida-server"
            // Splits the list into three paths; dropLastWhile only removes trailing empty entries,
            // of which there are none here.
            val fridaPaths = targetString.split("|").dropLastWhile { it.isEmpty() }

            // Check for Frida server files
            val fridaOrNot = fridaPaths.any { path ->
                File(path).exists()
            }
            if (fridaOrNot) return true
            // Check for Frida agent in process maps
            return try {
                val mapsContent =
                    File("/proc/{${Process.myPid()}}/maps".replace("{", "").replace("}", ""))
                        .readText()
                // Case-sensitive substring search across every mapped path; an unreadable maps
                // file counts as not detected.
                mapsContent.contains("frida") || mapsContent.contains("gadget")
            } catch (e: Exception) {
                false
            }
        }


        // Check for Root
        fun isDeviceRooted(): Boolean {
            val paths =
                "/system/app/Superuser.apk|/sbin/su|/system/bin/su|/system/xbin/su|/data/local/xbin/su|/data/local/bin/su|/system/sd/xbin/su|/system/bin/failsafe/su|/data/local/su"
            // Nine fixed locations; finding any one of them is enough to report root.
            val suPaths = paths.split("|").dropLastWhile { it.isEmpty() }
            // Check for su binary
            val isRooted = suPaths.any { path ->
                File(path).exists()
            }
            if (isRooted) return true
            // Try to execute su
            return try {
                // If exec starts a process named su, the device counts as rooted; an exception
                // from exec counts as not rooted.
                Runtime.getRuntime().exec("su")
                true
            } catch (e: Exception) {
                false
            }
        }


        // Check for debugger
        fun isDebuggerConnected(): Boolean {
            // True both when a debugger is attached and while the process waits for one to attach.
            return Debug.isDebuggerConnected() || Debug.waitingForDebugger()
        }


        // Perform checks
        val isTampered = when {
            isTracerAttached() -> true
            isFridaDetected() -> true
            isDeviceRooted() -> true
            isDebuggerConnected() -> true
            else -> false
        }

        return isTampered
    }

    companion object {
        /**
         * Set only on the navigate_to_server path and never reset in this class, so it keeps its
         * value for the life of the process.
         */
        var navigatedToServer = false
    }
}
