/*
 * Shows the servers of one country, whose name arrives as the "country_name" argument, and lets
 * the user pick one to connect to. onCreateView inflates the layout and checks five required
 * views, throwing with the id of the first absent one. onViewCreated sets the title, gives the
 * list a lazily built adapter, sends each search text change to that adapter, and starts a
 * coroutine that feeds it the matching servers from the activity-shared view model and pings each
 * entry. A row tap only records selectedServerId; onItemSelected later stops the running
 * connection and connects to that id.
 */
package com.example.safevpn.ui.states.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.domainLayer.models.ServerItem
import base.BaseFragment as ServersBaseFragment
import servers.ServersAdapter as ServerListAdapter
import app.server.pingCheck
import app.vpn2.UiHelpers
import databinding.FragmentStatesServerBinding
import app.dispatch3.ActionListener
import app.ui.actions.ClickAction
import viewmodels.SharedServersViewModel
import listeners.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatesServerFragment : ServersBaseFragment(), ItemClickListener {

    /**
     * Set only in onCreateView; every later use goes through let, so nothing is wired while it is
     * null.
     */
    private var binding: FragmentStatesServerBinding? = null
    /**
     * Scoped to the host activity, so the server list is the one held there for all its fragments.
     */
    private val viewModel: SharedServersViewModel by activityViewModels()
    /**
     * Built on first access, in onViewCreated; this fragment is its click listener, so row taps
     * reach onItemClick.
     */
    private val lazyAdapter: ServerListAdapter by lazy { ServerListAdapter(this) }
    /**
     * Stays null until a ServerItem row is tapped; the last tap wins.
     */
    var selectedServerId: Int? = null
    private var countryName: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_states_server, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
        if (ivBack != null) {
            // Each lookup first moves missingId forward: with ivBack and bt_selectServer found but
            // rv_server absent, missingId ends as rv_server and the exception names it.
            missingId = R.id.bt_selectServer
            val btSelectServer = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bt_selectServer)
            if (btSelectServer != null) {
                missingId = R.id.rv_server
                val rvServer = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_server)
                if (rvServer != null) {
                    missingId = R.id.search
                    val search = ViewBindings.findChildViewById<SearchView>(view, R.id.search)
                    if (search != null) {
                        missingId = R.id.tvCountryName
                        // The country-name TextView is passed last into the holder.
                        val tvCountryName = ViewBindings.findChildViewById<TextView>(view, R.id.tvCountryName)
                        if (tvCountryName != null) {
                            // A root that is not a ConstraintLayout fails here with a
                            // ClassCastException.
                            val container = view as ConstraintLayout
                            binding = FragmentStatesServerBinding(container,ivBack, btSelectServer, rvServer, search, tvCountryName)

                            return container
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no such key this is null; the title is then empty and only servers
        // whose cname is also null match.
        countryName = arguments?.getString("country_name")

        // The country's name as the title, its servers in the list, the search narrowing them.
        binding?.let {
            it.tvCountryName.text = countryName
            it.rvServer.layoutManager = LinearLayoutManager(requireContext())
            it.rvServer.adapter = lazyAdapter
            it.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every change.
                override fun onQueryTextSubmit(query: String?) = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    lazyAdapter.search(newText)
                    return true
                }
            })
        }

        // Tied to the fragment's lifecycle, so matching and pinging stop when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // Select matching server asynchronously
            selectMatchingServer(this@StatesServerFragment)
        }
        // Get the host activity
        val host = this.activity

        if (host != null) {
            // Under any other host the back and select buttons get no click handling.
            if (host is MainActivity) {
                binding?.let {
                    UiHelpers.setClickAnalytics(
                        view = it.ivBack,
                        activity = host,
                        event = "states_servers_back_clicked",
                        onClick = { ActionListener(this, 16)() }
                    )
                }
                binding?.let {
                    UiHelpers.setClickAnalytics(
                        view = it.btSelectServer,
                        activity = host,
                        event = "states_select_server_clicked",
                        onClick = { ClickAction(this, host, 9)() }
                    )
                }

            }
        }
    }

    override fun onItemClick(position: Int, item: Any?) {
        if (item is ServerItem) {
            selectedServerId = item.id
        }
    }

    /**
     * The select button while connected (ClickAction kind 9): [stopVpn] ends the running
     * connection, then the picked server is connected.
     */
    fun onItemSelected(stopVpn: () -> Any?) {
        stopVpn()
        val host = activity
        // With no row tapped, the connection is still stopped but no new one starts.
        if (host is MainActivity) selectedServerId?.let { host.connectToServer(it) }
    }

    companion object {
        // Shows every server whose country name matches the selected one, on the main thread
        suspend fun selectMatchingServer(fragment: StatesServerFragment) {
            // withContext keeps each adapter update on the main thread whatever dispatcher the
            // caller uses.
            for (server in fragment.viewModel.servers) {
                if (server.cname != fragment.countryName) {
                    continue
                }
                withContext(Dispatchers.Main) {
                    fragment.lazyAdapter.setServer(server)
                }
                // Each server's ping shows on its row once measured.
                server.list.forEach { fragment.lifecycleScope.launch { pingCheck(it, fragment.lazyAdapter) } }
            }
        }
    }

}
