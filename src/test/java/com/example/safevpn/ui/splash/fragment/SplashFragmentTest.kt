/*
 * Checks where the splash screen leads and what it records in the "pref" preferences under
 * different starting conditions: first or later launch, failed consent, premium user and no
 * network. reset() clears the static ad state and the premium flag before each test. restore()
 * turns off the consent failure hook afterwards, because all of this state would otherwise carry
 * over between tests. Each test launches the app, waits until navigation leaves splashFragment,
 * then checks the destination and the ad state.
 */
package com.example.safevpn.ui.splash.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.ads.InterstitialAdManager
import app.ads.NativeAdHelper
import app.settings.AppSettings
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @Before
    fun reset() {
        // The ad managers hold their state statically, so an ad loaded in one test would otherwise
        // be seen or shown in the next.
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.lastShownTime = 0L
        NativeAdHelper.genericNativeAd = null
        NativeAdHelper.genericAdLoaded = false
        AppSettings.isPremium = false
    }

    @After
    fun restore() {
        // The consent failure hook is static, so it is turned off after every test, including one
        // that fails.
        UserMessagingPlatform.failConsentUpdatesForTest = false
        AppSettings.isPremium = false
    }

    private fun launch(): MainActivity = Phone.launch()

    /** Runs the phone for up to [seconds] until [done]; background threads get real time too. */

    private fun MainActivity.destination() = navController.currentDestination!!.id

    private fun MainActivity.splashView(id: Int): View = findViewById(id)

    @Test
    fun firstLaunchGoesToLanguageChoiceAndALaterLaunchGoesHome() {
        val first = launch()
        runUntil { first.destination() != R.id.splashFragment }
        // the splash's 15 s timer then finds it gone
        runUntil(16) { false }
        // With no language stored, the first launch goes to the language choice.
        assertEquals(R.id.languageFragment, first.destination())
        // The day counter is written in the background, so the test polls until it reaches 1.
        runUntil(5) { first.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("dayCount", 0) == 1 }

        // commit() writes synchronously, so the next launch already sees a chosen language and
        // goes to home.
        first.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("language", "de").commit()
        val later = launch()
        runUntil { later.destination() != R.id.splashFragment }
        assertEquals(R.id.homeFragment, later.destination())
        val prefs = later.getSharedPreferences("pref", Context.MODE_PRIVATE)
        // Both launches share the same preferences, which gives two recorded opens.
        assertEquals(2, prefs.getInt("appOpenCount", 0))
        // the same day is counted once
        Thread.sleep(300)
        // The pause gives any late background write time to land, so a second day count would show
        // up here.
        assertEquals(1, prefs.getInt("dayCount", 0))
    }

    @Test
    fun aFailedConsentUpdateStillStartsTheApp() {
        // Makes the consent update fail; the splash must still move on to the language screen.
        UserMessagingPlatform.failConsentUpdatesForTest = true
        val activity = launch()
        runUntil { activity.destination() != R.id.splashFragment }
        assertEquals(R.id.languageFragment, activity.destination())
    }

    @Test
    fun aPremiumUserSeesNoAdAndGoesHome() {
        // As a premium user the app shows no dialog, sets no interstitial and loads no native ad.
        AppSettings.isPremium = true
        val activity = launch()
        runUntil { activity.destination() != R.id.splashFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(InterstitialAdManager.interstitialAd)
        assertFalse(NativeAdHelper.genericAdLoaded)
    }

    @Test
    fun withoutNetworkTheInterstitialIsSkipped() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The device is made offline twice over: the default network is inactive and there is no
        // active network info.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = launch()
        // Offline, the splash shows its continue button. The test waits for it, clicks it and
        // expects navigation with no interstitial loaded.
        runUntil { activity.splashView(R.id.continueButton).visibility == View.VISIBLE }
        activity.splashView(R.id.continueButton).performClick()
        runUntil { activity.destination() != R.id.splashFragment }
        assertEquals(R.id.languageFragment, activity.destination())
        assertNull(InterstitialAdManager.interstitialAd)
        // getLatestDialog may be null. A dialog that exists but is not showing also passes.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
