package com.example.safevpn.common.activities

import ads2.AdsConfig
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.safevpn.ui.feedback.FeedbackFragment
import android.content.res.Configuration
import android.os.Bundle
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.language.BannerAdListener
import app.main.ActivityClickListener
import app.main.ActivityRunnable
import app.main.AdLoadCallback
import app.main.DestinationChangeHandler
import app.main.PingCheck
import app.main.ServersObserver
import app.servers.ServersViewModel
import app.splash.MainLaunchCoroutine
import kotlinx.coroutines.CoroutineScope
import com.example.safevpn.data.models.allServer.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodels.SharedServersViewModel
import app.data.SharedPrefs
import app.settings.AppSettings
import state.AppContextHolder
import com.example.safevpn.R
import com.example.safevpn.data.models.allServer.VpnServer
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.onesignal.OneSignal
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivityMainBinding
import helpers.BillingHelper
import java.util.Locale

/**
 * The app's one activity: it hosts every screen in the navigation graph, starting at the splash.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var navController: NavController

    /** What the server screens share (pings, picks), and the server list from the API. */
    @JvmField
    val viewModel: Lazy<SharedServersViewModel> = viewModels()
    val serverViewModel: ServersViewModel by viewModels()

    /** The activity's views: the screens' host and the banner slot below it. */
    @JvmField
    var binding: ActivityMainBinding? = null

    /** The banner at the bottom of the chosen screens, once one is loaded (read as [bannerAdView] too). */
    @JvmField
    var adView: AdView? = null

    /**
     * An alias with no storage: reading or setting it reads or sets adView.
     */
    var bannerAdView: AdView?
        get() = adView
        set(value) {
            adView = value
        }

    /** Play's in-app update manager, made at the first check; a test may set the package's FakeAppUpdateManager first. */
    var appUpdateManager: AppUpdateManager? = null

    /** Saves a free user's remaining time. */
    var updateHelper: SharedPrefs? = null

    /**
     * Lazy because application isn't available while the activity is constructed; it is made on
     * the first generatedComponent call.
     */
    private val component by lazy { ActivityComponent(application) }

    /** The language chosen on an earlier launch applies to every screen. */
    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the preferences are read here directly; with no saved code
        // the system locale stays.
        val code = newBase.getSharedPreferences("pref", MODE_PRIVATE).getString("language", null)
        if (code == null) return super.attachBaseContext(newBase)
        // A copy, so the context's own configuration is left unchanged.
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Firebase must be initialised before the analytics instance below is taken.
        FirebaseApp.initializeApp(this)
        AppContextHolder.appContext = applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        analytics = firebaseAnalytics
        updateHelper = SharedPrefs(this)
        // The same "pref"/"language" value that attachBaseContext applied.
        AppSettings.savedLanguage = getSharedPreferences("pref", MODE_PRIVATE).getString("language", null)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // Found after setContentView has created the host; the cast throws if that id holds
        // another kind of fragment.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        // The banner shows on the screens DestinationChangeHandler chooses and hides elsewhere.
        navController.addOnDestinationChangedListener(DestinationChangeHandler(this))
        serverViewModel.servers.observe(this, ServersObserver(this))
        // The fetch is cancelled with the activity; results arrive through the observer above.
        lifecycleScope.launch { serverViewModel.fetchAllServers() }
        // The purchases already made turn premium back on (restore).
        BillingHelper(this).start()
        // Push messages: the SDK starts with the app's id before MainLaunchCoroutine logs in and
        // adds the click listeners.
        OneSignal.initWithContext(applicationContext, AppSettings.APP_ID)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = MainLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Runs on every creation, including recreation after a configuration change.
        checkForAppUpdate()
        // A screen named by the launch intent (a notification's) opens once the host is ready.
        binding.root.post(ActivityRunnable(this, 0))
    }

    /** The app is already running and is opened again, e.g. by a tapped notification. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, intent would still be the launch intent and navigateFromIntent would
        // read the old extra.
        setIntent(intent)
        // Posted so it runs after the current work on the main thread; a null binding skips it.
        binding?.root?.post(ActivityRunnable(this, 1))
    }

    /**
     * Opens the screen named by the intent's "screen" extra (a destination id's name in the
     * navigation graph, e.g. "premiumFragment"), once. Nothing opens while the splash is on: it
     * goes on to its own next screen.
     */
    fun navigateFromIntent() {
        val screen = intent?.getStringExtra(EXTRA_SCREEN) ?: return
        // Gives 0 when no id of that name exists.
        val destination = resources.getIdentifier(screen, "id", packageName)
        // Unknown names are ignored and the extra stays.
        if (destination == 0 || navController.graph.findNode(destination) == null) return
        // The extra stays, so a call after the splash can still open the screen.
        if (navController.currentDestination?.id == R.id.splashFragment) return
        // Removed before navigating so a later call, from a recreation or another post, opens it
        // once only.
        intent.removeExtra(EXTRA_SCREEN)
        // Already there: nothing is stacked on top.
        if (navController.currentDestination?.id != destination) navController.navigate(destination)
    }

    /** Asks Play for an update; when one is available its flow starts (AdLoadCallback mode 0, request 1000). */
    fun checkForAppUpdate() {
        // Made once and kept; a manager set beforehand is used as it is.
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(this).also { appUpdateManager = it }
        manager.appUpdateInfo.addOnSuccessListener { info -> AdLoadCallback(manager, this)(info) }
    }

    /** The update flow came back without the update: the user may try again or leave the app. */
    @Suppress("OVERRIDE_DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result but OK for request 1000, cancel included, brings the dialog; it can't be
        // dismissed without a choice.
        if (requestCode == 1000 && resultCode != Activity.RESULT_OK) {
            AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, ActivityClickListener(this, 0))
                .setNegativeButton(R.string.settings_exit, ActivityClickListener(this, 1))
                .show()
        }
    }

    /**
     * Loads the main banner into [adView]: an anchored adaptive banner, collapsible at the bottom
     * when [collapsible], or an inline adaptive one when [isInlineAdaptiveBanner]. [onLoaded] runs
     * when it has loaded (it moves the banner into the slot), [onFailed] with the error otherwise.
     */
    fun loadBannerAd(
        activity: MainActivity,
        adUnitId: String,
        collapsible: Boolean,
        isInlineAdaptiveBanner: Boolean,
        onLoaded: () -> Any?,
        onFailed: (Any) -> Unit
    ) {
        val banner = AdView(activity)
        val width = activity.resources.configuration.screenWidthDp
        banner.setAdSize(
            if (isInlineAdaptiveBanner) AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, width)
            else AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width)
        )
        banner.setAdUnitId(adUnitId)
        banner.setAdListener(BannerAdListener(activity, onLoaded, activity) { error -> onFailed(error as Any) })
        // Set before loading, so adView holds this banner even if the load fails.
        adView = banner
        binding?.adsView?.visibility = View.VISIBLE
        val request = AdRequest.Builder()
        if (collapsible) {
            // The "collapsible"="bottom" extra asks AdMob for a banner that collapses to the
            // bottom; without it the banner is a plain one.
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "bottom") })
        }
        banner.loadAd(request.build())
    }

    /** Pings every server; each result lands in the shared view model's pings. */
    fun pingServers(servers: List<Server>) {
        // One IO coroutine per server item, all running at once; they end with the activity's
        // scope.
        for (server in servers) for (item in server.list) {
            lifecycleScope.launch(Dispatchers.IO) { PingCheck(item, this@MainActivity)(this) }
        }
    }

    /**
     * Shows the interstitial (when capping allows and one is loaded), then runs [onDone]
     * whatever the ad did.
     */
    fun showLeastFiveSecondAd(onDone: () -> Unit) {
        // The impression report alone doesn't run onDone; every other result does.
        InterstitialAdManager.showAd(this, AdsConfig.interstitialAdUnitId) { result ->
            if (result != "inter_impression") onDone()
        }
    }

    /** Starts the store's purchase of a premium plan. */
    fun purchase(productId: String) = BillingHelper(this).launchPurchase(this, productId, null)

    /** Rate us: a rating of 1 or more opens the store page, a lower one the feedback sheet (as ClickAction kind 5). */
    fun rateApp(rating: Int) {
        // Only a rating of 0 reaches the feedback sheet; 1 or more opens the store.
        if (rating >= 1) {
            try {
                // The market: link needs the store app; without one, the web page opens instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }
        } else {
            FeedbackFragment().show(supportFragmentManager, "feedback_fragment")
        }
    }

    /** Connects from home the server a server list's "select server" picked (fragment_web). */
    fun connectToServer(id: Int) {
        val bundle = Bundle()
        // These keys are the ones HomeFragment reads: "come_from" must be "connect_server" for
        // server_id to be used.
        bundle.putString("come_from", "connect_server")
        bundle.putInt("server_id", id)
        navController.navigate(R.id.fragment_web, bundle)
    }

    override fun generatedComponent(): Any = component

    companion object {
        /**
         * Static: the pick outlives the activity and is shared by every screen, but is lost with
         * the process.
         */
        @JvmField
        var selectedServer: VpnServer? = null
        @JvmField
        var selectedServerTag: String? = null
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null

        /** The same instance as [firebaseAnalytics], under the name the listeners in app.main read. */
        @JvmField
        var analytics: FirebaseAnalytics? = null

        /** The extra of an opening intent that names the screen to open. */
        const val EXTRA_SCREEN = "screen"
    }
}

/**
 * The activity's component that dependency injection would generate, written by hand: the
 * screens built on the injectable fragment bases get their components and view-model factories
 * from here; nothing is injected into them.
 */
private class ActivityComponent(private val application: Application) :
    GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // The fragment is ignored: every screen gets an equal component.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): dagger.hilt.android.components.FragmentComponent = ScreenComponent()
    }

    private inner class ScreenComponent : GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        app.splash.FragmentComponent, app.home.tasks.GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
        /**
         * No view-model keys are passed, so no view model is built through injection.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, emptySet(), null)
    }
}
