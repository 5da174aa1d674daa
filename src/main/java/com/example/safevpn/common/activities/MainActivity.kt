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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.main.PingCheck
import app.main.ServersObserver
import app.servers.ServersViewModel
import app.splash.MainLaunchCoroutine
import kotlinx.coroutines.CoroutineScope
import com.example.safevpn.data.models.allServer.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodels.FlagImageLoader
import app.data.ContextHolder
import app.settings.AppSettings
import state.AppContextHolder
import com.example.safevpn.R
import com.example.safevpn.data.models.allServer.Item8
import com.google.android.gms.ads.AdView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import helpers.BillingHelper
import java.util.Locale

/**
 * The app's one activity: it hosts every screen in the navigation graph, starting at the splash.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var navController: NavController

    /** What the server screens share (pings, picks), and the server list from the API. */
    @JvmField
    val viewModel: Lazy<FlagImageLoader> = viewModels()
    val serverViewModel: ServersViewModel by viewModels()

    /** The banner at the bottom of the chosen screens. */
    var bannerAdView: AdView? = null

    /** Saves a free user's remaining time. */
    var updateHelper: ContextHolder? = null

    private val component by lazy { ActivityComponent(application) }

    /** The language chosen on an earlier launch applies to every screen. */
    override fun attachBaseContext(newBase: Context) {
        val code = newBase.getSharedPreferences("pref", MODE_PRIVATE).getString("language", null)
        if (code == null) return super.attachBaseContext(newBase)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        AppContextHolder.appContext = applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        updateHelper = ContextHolder(this)
        AppSettings.savedLanguage = getSharedPreferences("pref", MODE_PRIVATE).getString("language", null)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        serverViewModel.servers.observe(this, ServersObserver(this))
        lifecycleScope.launch { serverViewModel.fetchAllServers() }
        // The purchases already made turn premium back on (restore).
        BillingHelper(this).start()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = MainLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Pings every server; each result lands in the shared view model's pings. */
    fun pingServers(servers: List<Server>) {
        for (server in servers) for (item in server.list) {
            lifecycleScope.launch(Dispatchers.IO) { PingCheck(item, this@MainActivity)(this) }
        }
    }

    /**
     * Shows the interstitial (when capping allows and one is loaded), then runs [onDone]
     * whatever the ad did.
     */
    fun showLeastFiveSecondAd(onDone: () -> Unit) {
        InterstitialAdManager.showAd(this, AdsConfig.interstitialAdUnitId) { result ->
            if (result != "inter_impression") onDone()
        }
    }

    /** Opens the connection flow for the server the user picked on the recommended list. */
    /** Starts the store's purchase of a premium plan. */
    fun purchase(productId: String) = BillingHelper(this).launchPurchase(this, productId, null)

    /** Rate us: a rating of 1 or more opens the store page, a lower one the feedback sheet (as ClickAction kind 5). */
    fun rateApp(rating: Int) {
        if (rating >= 1) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }
        } else {
            FeedbackFragment().show(supportFragmentManager, "feedback_fragment")
        }
    }

    fun connectToServer(id: Int) {
        val bundle = Bundle()
        bundle.putString("come_from", "connect_server")
        bundle.putInt("server_id", id)
        navController.navigate(R.id.fragment_web, bundle)
    }

    override fun generatedComponent(): Any = component

    companion object {
        @JvmField
        var selectedServer: Item8? = null
        @JvmField
        var selectedServerTag: String? = null
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null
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
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): dagger.hilt.android.components.FragmentComponent = ScreenComponent()
    }

    private inner class ScreenComponent : GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        app.splash.FragmentComponent, app.home.tasks.GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, emptySet(), null)
    }
}
