/*
 * Pings one server's IP address, logs the result with the server's city name, then hands the ping
 * to SaveServerPingLambda on the main dispatcher.
 */
package app.main

import android.util.Log
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.data.models.allServer.VpnServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.PingUtils
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PingCheck(
    private val server: VpnServer,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // PingUtils.pingHost gets the continuation directly; the result may be null, and a null
        // ping is still logged and passed on.
        val ping = suspendCoroutineUninterceptedOrReturn<Double?> { PingUtils.pingHost(server.ipaddress, it) }
        Log.i("checkPING", "city_name: ${server.city_name}, ping= $ping")
        withContext(
            Dispatchers.Main,
            SaveServerPingLambda(
                activity,
                server,
                ping, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
