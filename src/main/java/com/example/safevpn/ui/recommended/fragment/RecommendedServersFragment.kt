/*
 * Lists all servers from the shared view model as one flat list, filters it as the user types, and
 * connects to the chosen server through the host activity. onCreateView keeps the binding.
 * onViewCreated starts a main-thread coroutine that builds the adapter over serverList and refills
 * that list each time fillServers calls back. In parallel, it wires the back, select and search
 * controls. Tapping a row only records selectedServerId in onItemClick. The connection is made
 * later, by the select button or by onItemSelected.
 */
package com.example.safevpn.ui.recommended.fragment

import servers.ServersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.domainLayer.models.ServerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import viewmodels.SharedServersViewModel
import viewmodels.fillServers
import databinding.FragmentRecommendedServersBinding as RecommendedServersFragmentBinding
import app.vpn2.trackClick

/**
 * Displays a list of recommended VPN servers.
 */
class RecommendedServersFragment : BaseFragment(), ItemClickListener {

    /**
     * The view model is scoped to the activity, so this fragment shares its servers with other
     * fragments of the same activity.
     */
    private val viewModel: SharedServersViewModel by activityViewModels()

    /**
     * This is the list the adapter is built on. It is cleared and refilled in place when servers
     * arrive, so the reference given to the adapter stays the same.
     */
    val serverList by lazy { ArrayList<ServerItem>() }

    val filteredServers by lazy { ArrayList<ServerItem>() }

    var adapter: ServersAdapter? = null
    /**
     * Stays null until a ServerItem row is clicked. While it is null, the select button does
     * nothing and onItemSelected only stops the VPN.
     */
    var selectedServerId: Int? = null

    var binding: RecommendedServersFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecommendedServersFragmentBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Callback when an item is selected from the recommended servers list.
     */
    override fun onItemClick(position: Int, item: Any?) {
        // Items of any other type are ignored, and an earlier selection is kept.
        if (item is ServerItem) {
            selectedServerId = item.id
        }
    }

    /**
     * The select action while connected (ClickAction kind 7): [stopVpn] ends the running
     * connection, then the picked server is connected.
     */
    fun onItemSelected(stopVpn: () -> Any?) {
        // stopVpn runs first every time, even when no server is picked or the host is not a
        // MainActivity.
        stopVpn()
        val host = activity
        if (host is MainActivity) selectedServerId?.let { host.connectToServer(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fill the server list
        lifecycleScope.launch(Dispatchers.Main) {
            // The binding is read when the coroutine starts. If the view is already gone, the
            // coroutine ends without creating an adapter.
            val binding = binding ?: return@launch
            adapter = ServersAdapter(serverList, this@RecommendedServersFragment)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter
            // The servers of every country, from the app's server list.
            viewModel.fillServers(this@RecommendedServersFragment) {
                // Clearing first means a repeated callback replaces the rows instead of adding
                // duplicates. The per-country lists are flattened, so two countries with 3 and 2
                // servers give 5 rows.
                serverList.clear()
                serverList.addAll(viewModel.servers.flatMap { it.list })
                adapter?.updateServers(serverList)
            }
        }

        // Setup UI
        (activity as? MainActivity)?.let { activity ->
            binding?.let {
                it.backButton.trackClick(activity, "recommended_servers_back_clicked") {
                    findNavController().navigateUp()
                }
                it.selectButton.trackClick(activity, "recommended_select_server_clicked") {
                    // Connects only when a row has been picked. With no selection, the tap is only
                    // tracked.
                    selectedServerId?.let { id ->
                        activity.connectToServer(id)
                    }
                }

                it.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Drops the keyboard focus. Returning false leaves the submit to the
                        // view's default handling.
                        it.searchView.clearFocus()
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Every text change goes to the adapter's filter, so the list narrows as
                        // the user types.
                        adapter?.filter?.filter(newText)
                        return true
                    }
                })
            }
        }
    }

}
