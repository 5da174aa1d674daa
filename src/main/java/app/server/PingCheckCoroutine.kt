/*
 * Measures one server's ping while suspended, logs it, then switches to the main thread so the
 * adapter row updates there.
 */
package app.server

import android.util.Log
import app.prefs.PingUtils
import com.example.safevpn.domainLayer.models.ServerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import servers.ServersAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun pingCheck(item: ServerItem,adapter:ServersAdapter){
    // The continuation is handed to pingHost, which delivers the ping as a Double or null.
    val ping = suspendCoroutineUninterceptedOrReturn<Double?> { PingUtils.pingHost(item.ipaddress, it) }
    Log.i("checkPING", "city_name: ${item.city_name}, ping= $ping")
    // Adapter notifications must run on the main thread.
    withContext(Dispatchers.Main) {
        updatePing(ping, adapter,item)
    }
}
