/*
 * Stores a non-null ping by server_content and refreshes that server's row if it is listed.
 */
package app.server

import com.example.safevpn.domainLayer.models.ServerItem
import servers.ServersAdapter

fun updatePing(ping: Double?, adapter: ServersAdapter, item: ServerItem) {
    // A null ping changes nothing, so any earlier value stays.
    if (ping != null) {
        adapter.pings[item.server_content] = ping
        val index = adapter.countryServers.indexOfFirst {
            it.server_content == item.server_content
        }
        // indexOfFirst returns -1 when the server is absent.
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }
}
