/*
 * Reacts to each server-list resource by showing exactly one of the binding's loading, error or
 * content groups. On success it scans every provider's items for the free item with the fewest
 * active users and stores that item and its provider on the fragment. It then binds that pick and
 * replaces both the adapter's list and the fragment's server list with the received providers. On
 * error it wires the retry button to a ServerActionHandler with action 1 and shows the message.
 * Any other resource state is ignored.
 */
package app.serverclick

import android.content.res.ColorStateList
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import ads2.AdsConfig
import billing.AppFlags
import databinding.FragmentMultiViewServerBinding
import app.prefs.ErrorResource
import app.prefs.LoadingResource
import app.prefs.SuccessResource
import app.vpn2.hide
import app.vpn2.show
import app.vpn2.trackClick
import com.example.safevpn.R
import com.example.safevpn.common.utils.Resource
import com.example.safevpn.data.models.allServer.AllServersModelNew
import com.example.safevpn.data.models.allServer.Server
import com.example.safevpn.ui.multiViewServers.fragment.MultiViewServerFragment

class AllServersObserver(
    val binding: FragmentMultiViewServerBinding,
    val fragment: MultiViewServerFragment,
    val activity: FragmentActivity
) : Observer<Resource<AllServersModelNew?>> {

    override fun onChanged(resource: Resource<AllServersModelNew?>?) {
        when (resource) {
            is SuccessResource -> {

                binding.searchView.show()

                // Any failure in the success path is caught and logged under "TryCatch", so a bad
                // payload leaves the groups as already switched instead of crashing the observer.
                try {
                    binding.loadingGroup.hide()
                    binding.errorGroup.hide()
                    binding.contentGroup.show()

                    Log.e("allServersLog", "successResponse = ${resource.data}")

                    // Null data becomes an empty list, so no server is picked and both lists end
                    // up empty.
                    val servers: List<Server> = resource.data?.servers ?: emptyList()

                    // Starting at Int.MAX_VALUE lets the first free item win, and the strict
                    // less-than keeps the earlier item on a tie; free items with 12, 5 and 5 users
                    // select the second one.
                    var fewestUsers = Int.MAX_VALUE

                    for (provider in servers) {
                        for (item in provider.list) {

                            val activeUsers = item.active_users

                            // only free servers
                            if (activeUsers < fewestUsers && !item.premium) {
                                fewestUsers = activeUsers
                                // store the best server (no UI update)
                                fragment.selectedItem = item
                                // The provider is stored together with its item so the two stay
                                // matched; if no free item exists, both keep whatever values they
                                // already held.
                                fragment.server = provider
                            }
                        }
                    }

                    // bind the best server
                    try {

                        // Here server and selectedItem are assigned as a pair, so a non-null
                        // server means there is an item to bind; a bind failure is only logged and
                        // the list is still shown.
                        if (fragment.server != null) {

                            fragment.bindServer(fragment.selectedItem)
                        }
                    } catch (e: Throwable) {
                        val errorMessage = e.localizedMessage
                        if (errorMessage != null) {
                            Log.d("TryCatch", errorMessage)
                        }

                    }

                    if (!AppFlags.useLegacyList) {
                        // The threshold is truncated, so 10 providers give 8 (indexes 0–7 fall
                        // below it) and 7 providers give 5.6, which becomes 5.
                        val lockThreshold = (servers.size * 0.80).toInt()

                        // Apply lock logic
                        val finalList = servers.mapIndexed { index, server ->
                            if (index < lockThreshold)
                                server.copy(lockForAd = false)
                            else
                                server.copy(lockForAd = false)
                        }

                        // UI display list submit
                        fragment.allServerAdapter.submitList(ArrayList(finalList))
                        // serverList is replaced, so a later success does not add its servers again.
                        fragment.getServerList().clear()
                        fragment.getServerList().addAll(finalList)
                    } else {
                        // The list is wrapped in a new ArrayList, so the adapter holds a different
                        // list object from the fragment's server list, which is cleared and
                        // refilled next.
                        fragment.allServerAdapter.submitList(ArrayList(servers))
                        fragment.getServerList().clear()
                        fragment.getServerList().addAll(servers)
                    }

                    // fragment.binding is nullable, so the title is only set while the fragment
                    // still has its view binding.
                    fragment.binding?.titleText?.text = fragment.getString(R.string.label_vpn_servers)

                } catch (e: Throwable) {
                    val errorMessage = e.localizedMessage
                    if (errorMessage != null) {
                        Log.d("TryCatch", errorMessage)
                    }
                }
            }

            is LoadingResource -> {
                Log.e("allServersLog", "Loading...")
                // Content and error are hidden before loading is shown, so a refetch after an
                // error or success shows only the spinner group.
                binding.contentGroup.hide()
                binding.errorGroup.hide()
                binding.loadingGroup.show()
            }

            is ErrorResource -> {
                binding.loadingGroup.hide()
                binding.contentGroup.hide()
                binding.errorGroup.show()

                // The tint comes from AdsConfig.accentColor and is reapplied on every error.
                binding.retryButton.backgroundTintList =
                    ColorStateList.valueOf(AdsConfig.accentColor)

                // Action 1 of ServerActionHandler relaunches fetchAllServers, and its result comes
                // back through this observer as a new resource.
                binding.retryButton.trackClick(
                    activity,
                    "server_try_again_clicked",
                    ServerActionHandler(fragment, 1)
                )

                // The toast and the log appear only when the error carries a message.
                resource.message?.let { msg ->
                    Toast.makeText(fragment.requireContext(), "An error occurred-: $msg", Toast.LENGTH_SHORT).show()
                    Log.e("allServersLog", "error = $msg")
                }
            }

            else -> Unit
        }
    }
}
