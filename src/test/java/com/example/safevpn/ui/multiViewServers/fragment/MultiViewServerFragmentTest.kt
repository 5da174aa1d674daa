/*
 * Tests the server list, opened from home's server card or from the connection screen. It covers
 * searching by country and picking one of its cities, the auto row that goes back to the
 * recommended server and connects, retrying after a failed fetch, and moving a live connection to
 * a newly picked server. Each test waits for exactly 5 rows, the country list the API returns
 * here, before using the search box. tapRow idles the main looper before and after a click, so
 * pending layout and navigation are finished by the next assertion.
 */
package com.example.safevpn.ui.multiViewServers.fragment

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class MultiViewServerFragmentTest {

    private fun serverList(): MainActivity {
        val activity = Phone.launchHome()
        activity.findViewById<View>(R.id.serverCard).performClick()   // home's server card
        return activity
    }

    private fun MainActivity.rows(): RecyclerView = findViewById(R.id.recyclerView)

    private fun MainActivity.tapRow(position: Int) {
        // Idles first so that the rows for a new filter or city list are laid out and the holder
        // at that position exists.
        shadowOf(Looper.getMainLooper()).idle()
        rows().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCityFoundBySearchBecomesTheSelectedServer() {
        val activity = serverList()
        runUntil(10) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 5 }
        // submit is false, so the list filters as the text is typed; "ger" leaves a single country
        // row.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("ger", false)
        assertEquals(1, activity.rows().adapter!!.itemCount)
        activity.tapRow(0)                      // Germany opens its cities
        // The same RecyclerView now holds Germany's three city rows.
        assertEquals(3, activity.rows().adapter!!.itemCount)
        activity.tapRow(1)                      // Frankfurt
        // Picking a city pops back to home and sets the static MainActivity.selectedServer.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertEquals("Frankfurt", MainActivity.selectedServer!!.city_name)
        val prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
        // The flag preference holds the country code de, and serverItem holds a string that
        // contains the city name.
        assertEquals("de", prefs.getString("flag", null))
        assertEquals(true, prefs.getString("serverItem", null)!!.contains("Frankfurt"))
    }

    @Test
    fun theAutoRowAfterAManualPickConnectsTheLeastBusyFreeServer() {
        val activity = serverList()
        runUntil(10) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 5 }
        activity.findViewById<SearchView>(R.id.searchView).setQuery("ger", false)
        activity.tapRow(0)
        activity.tapRow(1)                      // Frankfurt, picked by hand
        // The permission is granted ahead of time, so the auto pick below connects with no dialog.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        activity.findViewById<View>(R.id.serverCard).performClick()
        runUntil(10) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 5 }
        // premiumItem is the auto row; tapping it must set serverMode to auto.
        activity.findViewById<View>(R.id.premiumItem).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
        assertEquals("auto", prefs.getString("serverMode", null))
        // Auto gives Athens, code gr, not the Frankfurt picked by hand just before.
        assertEquals("gr", prefs.getString("flag", null))
        assertEquals("Athens", activity.findViewById<android.widget.TextView>(R.id.cityText).text.toString())
        runUntil(5) { de.blinkt.openvpn.core.OpenVPNService.V == "CONNECTED" }
        // Every engine start logs a Connecting to line; the last one names the server actually
        // started, and it doubles as the failure message.
        val lastStart = de.blinkt.openvpn.core.VpnStatus.getLogBuffer().map { it.getString() }.last { it.startsWith("Connecting to") }
        assertTrue(lastStart, lastStart.contains("Athens"))
    }

    @Test
    fun aFailedFetchShowsTheErrorAndRetryLoadsTheList() {
        // Every request answers 500 while this is set; the finally resets it once the retry button
        // is shown, so the retry tap gets the normal list.
        ApiServer.failWithStatus = 500
        val activity = try {
            // isShown also requires every parent to be visible, so this waits until the error
            // state is actually on screen.
            serverList().also { a -> runUntil(10) { a.findViewById<View>(R.id.retryButton)?.isShown == true } }
        } finally {
            ApiServer.failWithStatus = 0
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.retryButton).visibility)
        activity.findViewById<View>(R.id.retryButton).performClick()
        runUntil(10) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 5 }
        assertEquals(5, activity.rows().adapter!!.itemCount)
    }

    @Test
    fun aPickWhileConnectedSwitchesTheVpnToIt() {
        val activity = Phone.launchHome()
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        activity.findViewById<View>(R.id.connectButton).performClick()
        // headerCard exists only on the connection screen, so this waits for the connect to
        // navigate there.
        runUntil(5) { activity.findViewById<View>(R.id.headerCard) != null }
        activity.findViewById<View>(R.id.headerCard).performClick()   // the connection screen's server card
        runUntil(5) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 5 }
        activity.findViewById<SearchView>(R.id.searchView).setQuery("ger", false)
        activity.tapRow(0)
        activity.tapRow(1)                      // Frankfurt
        // Waits both for the engine to be back up and for the connection screen to be rebuilt with
        // its countryText.
        runUntil(5) { de.blinkt.openvpn.core.OpenVPNService.V == "CONNECTED" && activity.findViewById<View>(R.id.countryText) != null }
        assertEquals(R.id.connectionFragment, activity.navController.currentDestination!!.id)
        assertEquals("Frankfurt", activity.findViewById<android.widget.TextView>(R.id.cityText).text.toString())
        assertEquals("CONNECTED", de.blinkt.openvpn.core.OpenVPNService.V)
        // the engine was started again, with Frankfurt
        val lastStart = de.blinkt.openvpn.core.VpnStatus.getLogBuffer().map { it.getString() }.last { it.startsWith("Connecting to") }
        assertTrue(lastStart, lastStart.contains("Frankfurt"))
    }
}
