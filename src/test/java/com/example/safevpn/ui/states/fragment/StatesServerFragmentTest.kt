/*
 * Walks the server picker screens from home to a connected VPN, first through a country and its
 * city list, then through the recommended list. tapFirstRow() waits until a list's first row is
 * bound, clicks it and idles the main looper so the click's navigation has finished. Success means
 * OpenVPNService.V reads CONNECTED, the connection screen is showing and
 * MainActivity.selectedServer holds the picked city.
 */
package com.example.safevpn.ui.states.fragment

import android.os.Looper
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class StatesServerFragmentTest {

    private fun MainActivity.tapFirstRow(list: Int = R.id.recyclerView) {
        runUntil(5) { findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(0) != null }
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling the looper runs the work the click posted, so the caller can check the new
        // destination right away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCountrysCityPickedAndSelectedIsConnectedFromHome() {
        val activity = Phone.launchHome()
        // A null prepare result makes VpnService.prepare report that permission is granted, so
        // connecting proceeds without a dialog.
        ShadowVpnService.setPrepareResult(null)
        activity.navController.navigate(R.id.nav_all_servers)
        shadowOf(Looper.getMainLooper()).idle()
        // back returns home and the app stays open
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the back press finish before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertFalse(activity.isFinishing)
        activity.navController.navigate(R.id.nav_all_servers)
        // With no search, the test waits for the full list of five entries.
        runUntil(10) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 5 }
        // a free user sees the server native ad under the countries
        runUntil(3) { activity.findViewById<View>(R.id.ad_headline)?.isShown == true }
        // For a free user, the ad headline must be visible on screen, not only inflated.
        assertEquals(true, activity.findViewById<View>(R.id.ad_headline)?.isShown)
        // With submit set to false the query only filters; "Ger" must narrow the list to one row.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("Ger", false)
        runUntil(5) { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        activity.tapFirstRow()                  // Germany
        // Tapping a country opens the server configuration screen, which has its own list and its
        // own search view.
        assertEquals(R.id.serverConfigFragment, activity.navController.currentDestination!!.id)
        activity.findViewById<SearchView>(R.id.search).setQuery("Ber", false)
        activity.tapFirstRow(R.id.rv_server)    // Berlin
        activity.findViewById<View>(R.id.bt_selectServer).performClick()
        // Selecting starts the connection, and the test waits for both the CONNECTED state and the
        // connection screen.
        runUntil(5) { OpenVPNService.V == "CONNECTED" && activity.navController.currentDestination!!.id == R.id.connectionFragment }
        assertEquals(R.id.connectionFragment, activity.navController.currentDestination!!.id)
        assertEquals("Berlin", MainActivity.selectedServer!!.city_name)
        // Home's connection screen shows the same city that was stored as the selected server.
        assertEquals("Berlin", activity.findViewById<TextView>(R.id.cityText).text.toString())
    }

    @Test
    fun theRecommendedListAsksForAPickBeforeConnecting() {
        val activity = Phone.launchHome()
        ShadowVpnService.setPrepareResult(null)
        activity.navController.navigate(R.id.fragment_recommended_servers)
        runUntil(10) { (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // Pressing select with no row picked leaves the user on this screen.
        activity.findViewById<View>(R.id.selectButton).performClick()
        assertEquals(R.id.fragment_recommended_servers, activity.navController.currentDestination!!.id)
        // The row view is taken before the search so that it can be clicked while the list
        // rebinds.
        val shownRow = activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        activity.findViewById<SearchView>(R.id.searchView).setQuery("Lon", false)
        // a tap on a row as the search rebinds the list is dropped
        shownRow.performClick()
        activity.tapFirstRow()                  // London
        activity.findViewById<View>(R.id.selectButton).performClick()
        // The row picked after the filter settled is the one that gets connected.
        runUntil(5) { OpenVPNService.V == "CONNECTED" && activity.navController.currentDestination!!.id == R.id.connectionFragment }
        assertEquals("London", MainActivity.selectedServer!!.city_name)
        assertEquals("CONNECTED", OpenVPNService.V)
    }
}
