/*
 * Robolectric tests of the server list. A full app start fetches and pings the servers and picks a
 * recommended one, an HTTP failure ends in the error state, and the ping helper is checked on its
 * own.
 */
package app.main

import android.os.Looper
import app.prefs.ErrorResource
import app.prefs.PingUtils
import app.revenue.CurrencyRateLoader
import app.servers.ServersViewModel
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.common.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class ServersObserverTest {

    @Test
    fun theListIsFetchedAtStartAndTheLeastBusyFreeServerRecommended() {
        // The selection is static, so it is cleared to make the assertion see only what this
        // launch chose.
        MainActivity.selectedServer = null
        val activity = Phone.launch()
        val pings = activity.viewModel.value.pings
        // Waits until ten servers have ping entries, whether or not each ping succeeded.
        runUntil { pings.size == 10 }
        // Drains main-thread work so the selection posted after the pings is applied.
        shadowOf(Looper.getMainLooper()).idle()
        // Athens: the free server with the fewest users in the stand-in's list
        assertEquals("Athens", MainActivity.selectedServer!!.city_name)
        // every server on this machine answered its ping
        assertTrue(pings.values.all { it != null && it >= 0.0 })
        // the splash also fetched the currency rates
        runUntil(3) { CurrencyRateLoader.rates != null }
        assertEquals("USD", CurrencyRateLoader.rates!!.data.base)
    }

    @Test
    fun aFailedFetchEndsInTheErrorState() {
        // Points the API at a local server before the view model is created.
        System.setProperty("api.base.url", ApiServer.start())
        // Every request now answers with HTTP 500.
        ApiServer.failWithStatus = 500
        try {
            val viewModel = ServersViewModel()
            runBlocking { viewModel.fetchAllServers() }
            // The fetch has finished, but its result reaches the LiveData through the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(viewModel.servers.value is ErrorResource)
        } finally {
            // Reset in finally so later tests get normal answers even when the assertion fails.
            ApiServer.failWithStatus = 0
        }
    }

    @Test
    fun thePingTimeIsReadAndAnUnknownHostGivesNone() {
        // pingHost receives the continuation and either returns the value at once or resumes it
        // later.
        val ping = runBlocking { suspendCoroutineUninterceptedOrReturn<Double?> { PingUtils.pingHost("127.0.0.1", it) } }
        assertNotNull(ping)
        // The .invalid top-level domain is reserved and never resolves, so the ping yields null.
        val none = runBlocking { suspendCoroutineUninterceptedOrReturn<Double?> { PingUtils.pingHost("no-such-host.invalid", it) } }
        assertNull(none)
    }
}
