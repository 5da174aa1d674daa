package app.server

import android.util.Log
import app.prefs.PingUtils
import com.example.safevpn.data.models.allServer.Item8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pingCheck(item: Item8,adapter2:ServerListAdapter){
    val pingX = PingUtils.ping(item.ipaddress)
    Log.i("checkPING", "city_name: ${item.city_name}, ping= $pingX")
    // The adapter's map and row refresh are touched on the main thread only; the ping itself runs
    // on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        updatePing(pingX, adapter2,item)
    }
}
