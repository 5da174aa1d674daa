package app.server

import android.util.Log
import app.prefs.PingUtils
import com.example.safevpn.domainLayer.models.ServerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import servers.ServersAdapter as ServerListAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun pingCheck(item: ServerItem,adapter2:ServerListAdapter){
    val pingX = suspendCoroutineUninterceptedOrReturn<Double?> { PingUtils.pingHost(item.ipaddress, it) }
    Log.i("checkPING", "city_name: ${item.city_name}, ping= $pingX")
    // The adapter's map and row refresh are touched on the main thread only; the ping itself runs
    // on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        updatePing(pingX, adapter2,item)
    }
}
