/*
 * Exercises the connection screen reached by tapping Connect on home with the VPN permission
 * already granted. It checks the shown country, city, flag and speeds, how a blank speed update is
 * handled, the premium layout, going back while staying connected, and a broadcast that sends the
 * user to the server list. connected() is the common start, and it waits until btnAction exists,
 * which marks the connection screen as shown. Both the premium flag and the timer live across
 * tests, so done() resets them.
 */
package com.example.safevpn.ui.connection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.settings.AppSettings
import app.timer.TimerManager
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class ConnectionFragmentTest {

    @After
    fun done() {
        AppSettings.isPremium = false
        // A free user's connect starts this timer; stopping it keeps its ticks out of the next
        // test.
        TimerManager.stopTimer()
    }

    /** Home, connect (the VPN permission already given), and the connection screen. */
    private fun connected(): MainActivity {
        val activity = Phone.launchHome()
        // A null prepare result means the permission is already held, so the tap connects with no
        // system dialog.
        ShadowVpnService.setPrepareResult(null)
        activity.findViewById<View>(R.id.connectButton).performClick()
        runUntil(5) { activity.findViewById<View>(R.id.btnAction) != null }
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theScreenShowsTheServerAndTheSpeedsTheVpnReports() {
        val activity = connected()
        // The speed texts end in KB/s only after the VPN has reported traffic at least once.
        runUntil(3) { activity.text(R.id.downloadText).endsWith("KB/s") }
        // Athens, Greece is the recommended server that launchHome waits to have picked.
        assertEquals("Greece", activity.text(R.id.countryText))
        assertEquals("Athens", activity.text(R.id.cityText))
        assertTrue(activity.text(R.id.downloadText).matches(Regex("[0-9.]+ KB/s")))
        assertTrue(activity.text(R.id.uploadText).matches(Regex("[0-9.]+ KB/s")))
        // Athens (recommended): its country code "gr" stands for the Greek language entry's flag
        val greek = AppSettings.languages.first { it.id == "el" }.flag
        val flag = activity.findViewById<ImageView>(R.id.flagImage).drawable
        // createdFromResId compares resource ids, so the flag must come from the same drawable as
        // the Greek language's entry.
        assertEquals(greek, shadowOf(flag).createdFromResId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.premiumCard).visibility)
    }

    @Test
    fun aBlankSpeedKeepsTheLastValue() {
        val activity = connected()
        // The connection screen is the only child of the primary navigation fragment, the nav
        // host.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single() as ConnectionFragment
        // The arguments are a time, a second value of "0", and the download and upload strings;
        // the assertions below expect only the part after " - " to be shown.
        fragment.updateTrafficSpeed("00:00:05", "0", "↓ 1.0 MB - 120.0 KB/s", "↑ 100 KB - 12.0 KB/s")
        fragment.updateTrafficSpeed("00:00:06", "0", " ", " ")
        assertEquals("120.0 KB/s", activity.text(R.id.downloadText))
        assertEquals("12.0 KB/s", activity.text(R.id.uploadText))
    }

    @Test
    fun aPremiumUserSeesNeitherThePremiumCardNorAnAd() {
        AppSettings.isPremium = true
        val activity = connected()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumCard).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adContainer).visibility)
    }

    @Test
    fun backReturnsHomeAndTheVpnStaysConnected() {
        val activity = connected()
        activity.onBackPressedDispatcher.onBackPressed()
        // A condition that never holds makes runUntil run the phone for the whole two seconds.
        runUntil(2) { false }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertEquals("CONNECTED", de.blinkt.openvpn.core.OpenVPNService.V)
        assertEquals("Connected", activity.text(R.id.statusText))
    }

    @Test
    fun theServiceAskingToChangeServerOpensTheServerList() {
        val activity = connected()
        // This broadcast, with change_server set to the string true, must make the activity open
        // the server list.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(android.content.Intent("connectionState").putExtra("change_server", "true"))
        runUntil(2) { activity.navController.currentDestination!!.id == R.id.multiViewServerFragment }
        assertEquals(R.id.multiViewServerFragment, activity.navController.currentDestination!!.id)
    }
}
