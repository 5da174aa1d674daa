package viewmodels

import androidx.lifecycle.ViewModel
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.data.models.allServer.Server
import com.example.safevpn.domainLayer.models.ServersArray

/**
 * What the server screens share: the pings, the countries, the picked servers.
 */
class SharedServersViewModel : ViewModel() {

    /** Ping, in ms, by server (its config text). */
    @JvmField
    val pings = HashMap<String, Double?>()

    /** The countries by their cities. */
    val servers = ArrayList<ServersArray>()

    /** The countries shown after a search. */
    val searchResults = ArrayList<Server>()

    val selectedServers = ArrayList<VpnServer>()
    var isSelected = false
    var isAutoConnect = false

    /**
     * Returns the live list, which changes on the next fill.
     */
    fun getAllServers(): List<ServersArray> = servers

    /**
     * Lives in the class, not the view model, so it is shared by every instance and outlives each
     * one.
     */
    companion object {
        /** The flag (country code) of the server in use. */
        var currentFlag: String? = null

        @JvmStatic
        fun selectFlag(flag: String) {
            currentFlag = flag
        }
    }
}
