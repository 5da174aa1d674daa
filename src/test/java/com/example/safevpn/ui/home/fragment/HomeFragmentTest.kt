/*
 * Drives the home screen the way a user would. It covers connecting through the VPN permission
 * dialog, disconnecting, going back while connected, a free user's time running out, the premium
 * layout, having no network, a rewarded ad that adds time, and the exit sheet's native ad. Shared
 * helpers connect through the permission, open the add-time sheet and open the exit sheet, each
 * waiting with runUntil for the state the next step needs. AppSettings.isPremium, NativeAdHelper,
 * TimerManager and MobileAds.failLoadsForTest keep static state between tests, so @Before, @After
 * and try/finally blocks put them back.
 */
package com.example.safevpn.ui.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.settings.AppSettings
import app.timer.TimerManager
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import com.google.android.gms.ads.MobileAds
import app.ads.LoadingDialog
import app.ads.NativeAdHelper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * A getter rather than a stored value, so each use reads the "pref" file of the application
     * belonging to the running test.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)

    @Before
    fun free() {
        AppSettings.isPremium = false
        // the ad helper outlives a test's phone: no ad is kept or loading at a new start
        NativeAdHelper.mainNativeAd = null
        NativeAdHelper.mainAdLoading = false
    }

    @After
    fun done() {
        AppSettings.isPremium = false
        TimerManager.stopTimer()
    }

    private fun home() = Phone.launchHome()

    private fun MainActivity.destination() = navController.currentDestination!!.id

    /** Taps Connect; the VPN permission is asked and allowed. */
    private fun MainActivity.connect() {
        // A non-null prepare result makes the tap ask for the permission, which shows up as an
        // activity started for result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        findViewById<View>(R.id.connectButton).performClick()
        val dialog = shadowOf(this).nextStartedActivityForResult
        // The result is cleared before RESULT_OK is delivered, so the prepare call made after the
        // grant finds the permission held and the connect goes ahead.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(this).receiveResult(dialog.intent, Activity.RESULT_OK, null)
        runUntil(5) { destination() == R.id.connectionFragment }
    }

    @Test
    fun connectingAfterThePermissionOpensTheConnectionScreenAndDisconnectReturnsHome() {
        val activity = home()
        activity.connect()
        assertEquals(R.id.connectionFragment, activity.destination())
        assertEquals("CONNECTED", OpenVPNService.V)
        activity.findViewById<View>(R.id.btnAction).performClick()
        // Disconnecting is asynchronous, so the engine's state must reach DISCONNECTED before home
        // and the status text are checked.
        runUntil(3) { OpenVPNService.V == "DISCONNECTED" }
        assertEquals(R.id.homeFragment, activity.destination())
        assertEquals("Disconnected", activity.findViewById<TextView>(R.id.statusText).text.toString())
    }

    @Test
    fun backOnHomeWhileConnectedShowsTheTimeConnectedAndTheSpeeds() {
        val activity = home()
        activity.connect()
        activity.onBackPressedDispatcher.onBackPressed()
        // Three seconds of phone time give the VPN time to report the elapsed time; the pattern
        // below accepts 00:00: followed by 0-5 and then 1-9.
        runUntil(3) { false }
        // the time connected, as the VPN reports it every second
        assertTrue(activity.findViewById<TextView>(R.id.timerText).text.toString().matches(Regex("00:00:[0-5][1-9]")))
        assertTrue(activity.findViewById<TextView>(R.id.downloadText).text.toString().startsWith("↓ "))
    }

    @Test
    fun aFreeUsersTimeRunsOutAndTheVpnStops() {
        // 61,000 ms is just over a minute left, so the countdown must reach zero within the 75
        // seconds allowed below.
        prefs.edit().putLong("remaining_time", 61_000L).commit()
        val activity = home()
        activity.connect()
        assertTrue(TimerManager.isRunning)
        runUntil(75) { OpenVPNService.V == "DISCONNECTED" }

        assertEquals("DISCONNECTED", OpenVPNService.V)
        // The static remaining time must stop at exactly 0 and the timer must be stopped, not
        // merely the VPN.
        assertEquals(0L, HomeFragment.remainingTime.value)
        assertFalse(TimerManager.isRunning)
    }

    @Test
    fun aPremiumUserHasNoTimer() {
        AppSettings.isPremium = true
        val activity = home()
        // The remaining-time view is already hidden before connecting, and no timer runs after
        // connecting.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.remainingTimeView).visibility)
        activity.connect()
        runUntil(3) { false }
        assertFalse(TimerManager.isRunning)
        // This tap disconnects, as in the first test, so the test ends with the VPN down.
        activity.findViewById<View>(R.id.btnAction).performClick()
    }

    @Test
    fun withoutNetworkConnectShowsTheNoInternetToast() {
        val activity = home()
        val connectivity = shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java))
        // Both the active network info and the default network are cleared, so either way of
        // checking connectivity sees no network.
        connectivity.setActiveNetworkInfo(null)
        connectivity.setDefaultNetworkActive(false)
        activity.findViewById<View>(R.id.connectButton).performClick()
        runUntil(2) { false }
        // The toast is in English because launchHome saves en as the language, and the screen must
        // stay on home.
        assertEquals("No Internet Connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, activity.destination())
    }

    /** Opens the add-time sheet and taps its Watch an ad. */
    private fun MainActivity.watchAdForTime() {
        findViewById<View>(R.id.addTimeButton).performClick()
        runUntil(2) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watchAdButton).performClick()
    }

    @Test
    fun watchingTheRewardedAdAddsAnHourThatIsKept() {
        val activity = home()
        val before = HomeFragment.remainingTime.value
        activity.watchAdForTime()
        runUntil(5) { HomeFragment.remainingTime.value > before }
        // One rewarded ad adds 3,600,000 ms, one hour, both in memory and saved under
        // remaining_time.
        assertEquals(before + 3_600_000L, HomeFragment.remainingTime.value)
        assertEquals(before + 3_600_000L, prefs.getLong("remaining_time", 0L))
        // Showing 02:00:00 after adding one hour means the fresh install starts with one hour.
        assertEquals("02:00:00", activity.findViewById<TextView>(R.id.remainingTimeView).text.toString())
    }

    @Test
    fun whenNoAdLoadsNoTimeIsAdded() {
        val activity = home()
        val before = HomeFragment.remainingTime.value
        // While this is set, every ad load fails; the finally clears it even if the wait throws.
        MobileAds.failLoadsForTest = true
        try {
            activity.watchAdForTime()
            runUntil(5) { false }
        } finally {
            MobileAds.failLoadsForTest = false
        }
        assertEquals(before, HomeFragment.remainingTime.value)
        // The loading dialog must not be left showing after the failed load.
        assertFalse(LoadingDialog.isShowing)
    }

    /** Back on home opens the exit sheet. */
    private fun MainActivity.exitSheet(): android.app.Dialog {
        onBackPressedDispatcher.onBackPressed()
        runUntil(1) { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun theExitSheetShowsThePreloadedNativeAdAndLoadsTheNextOneIntoItsSlot() {
        val activity = home()
        // Waits for home's preload to fill mainNativeAd, so the first sheet can show it at once.
        runUntil(3) { NativeAdHelper.mainNativeAd != null }
        val first = activity.exitSheet()
        assertTrue(first.findViewById<View>(R.id.ad_headline).isShown)
        // its impression used it up: the next sheet waits for a new one
        first.findViewById<View>(R.id.cancelButton).performClick()
        val second = activity.exitSheet()
        // Just after opening, the second sheet has no headline view; runUntil then waits for the
        // next ad to be placed in its slot.
        assertEquals(null, second.findViewById<View>(R.id.ad_headline))
        runUntil(3) { second.findViewById<View>(R.id.ad_headline) != null }
        assertTrue(second.findViewById<View>(R.id.ad_headline).isShown)
    }

    @Test
    fun whenNoExitAdLoadsTheSheetHidesItsSlot() {
        MobileAds.failLoadsForTest = true
        try {
            val sheet = home().exitSheet()
            runUntil(3) { false }
            // With every load failing, the sheet's ad container ends up hidden.
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.adContainer).visibility)
        } finally {
            MobileAds.failLoadsForTest = false
        }
    }
}
