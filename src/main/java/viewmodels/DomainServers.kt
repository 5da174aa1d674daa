package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.prefs.SuccessResource
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.common.utils.Resource
import com.example.safevpn.data.models.allServer.AllServersModelNew
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.data.models.allServer.Server
import com.example.safevpn.domainLayer.models.ServerItem
import com.example.safevpn.domainLayer.models.ServersArray

/**
 * The API's countries as the domain models of the country, city and recommended screens. A
 * city's id is its place in the whole list (countries and their cities in the API's order), so
 * [serverOfId] finds it again; what the API has no field for stays empty.
 */
fun List<Server>.toServersArrays(): List<ServersArray> {
    // Ids run across all countries: if the first country has 2 cities they get 0 and 1, and the
    // next country starts at 2.
    var id = 0
    // map runs in list order, so ids follow the API's order, which serverOfId relies on.
    return map { server -> ServersArray(server.cname, server.flag, server.list.map { it.toServerItem(server.flag, id++) }) }
}

/**
 * Arguments are positional in ServerItem's order. The empty strings fill fields the API has no
 * value for.
 */
private fun VpnServer.toServerItem(flag: String, id: Int) = ServerItem(
    city_name, country, "", flag, id, ipaddress, "", "", "", "", server_content,
    if (premium) "premium" else "free", "", "", "", ""
)

/** The API's server behind a [ServerItem.id]. */
fun List<Server>.serverOfId(id: Int): VpnServer? = flatMap { it.list }.getOrNull(id)

/**
 * Each time the API's server list comes (the activity's servers view model), [servers] holds it
 * as the domain models and [onFilled] runs; while [fragment]'s view is alive.
 */
fun SharedServersViewModel.fillServers(fragment: Fragment, onFilled: () -> Unit) {
    // With a host other than MainActivity, or before the view exists, nothing is observed and
    // onFilled never runs.
    val activity = fragment.activity as? MainActivity ?: return
    val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
    // Tied to the view's lifecycle, so updates stop when the view is destroyed. Each call adds
    // another observer.
    activity.serverViewModel.servers.observe(owner, Observer<Resource<AllServersModelNew?>> { resource ->
        val list = resource?.data?.servers
        // Loading, errors and replies without servers leave servers unchanged.
        if (resource !is SuccessResource<*> || list == null) return@Observer
        // The countries are replaced, not appended to.
        servers.clear()
        servers.addAll(list.toServersArrays())
        onFilled()
    })
}
