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
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.domainLayer.models.ServerItem
import statesserver.ServersBaseFragment
import statesserver.ServerListAdapter
import helpers.AnalyticsLogger
import helpers.ContextHolder
import actions.ActionListener
import clickactions.HostActionListener
import viewmodels.FlagImageLoader
import callbacks.ItemClickListener
import viewutils.ViewFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatesServerFragment : ServersBaseFragment(), ItemClickListener {

    private var binding: ContextHolder? = null
    private val viewModel: FlagImageLoader by activityViewModels()
    private val lazyAdapter: ServerListAdapter by lazy { ServerListAdapter() }
    private var selectedServerId: Int? = null
    private var countryName: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_states_server, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.ivBack
        val ivBack = ViewFinder.findChildView(R.id.ivBack, view) as ImageView?
        if (ivBack != null) {
            missingId = R.id.bt_selectServer
            val btSelectServer = ViewFinder.findChildView(R.id.bt_selectServer, view) as AppCompatButton?
            if (btSelectServer != null) {
                missingId = R.id.rv_server
                val rvServer = ViewFinder.findChildView(R.id.rv_server, view) as RecyclerView?
                if (rvServer != null) {
                    missingId = R.id.search
                    if (ViewFinder.findChildView(R.id.search, view) as SearchView? != null) {
                        missingId = R.id.tvCountryName
                        // The country-name TextView is held under this name and passed last into
                        // the holder.
                        val ivFlag = ViewFinder.findChildView(R.id.tvCountryName, view) as TextView?
                        if (ivFlag != null) {
                            val container = view as ConstraintLayout
                            binding = ContextHolder(container,ivBack, btSelectServer, rvServer, ivFlag)

                            return container
                        }
                    }
                }
            }
        }
        // Reached only if one of the five required views is absent from the layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the coroutine below starts, so the server match uses this value; if the
        // argument is missing it stays null.
        countryName = arguments?.getString("country_name")


        // Tied to the fragment's lifecycle, not the view's, so the work continues while the
        // fragment exists even if its view is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // Select matching server asynchronously
            selectMatchingServer(this@StatesServerFragment)
        }
        // Get the host activity
        val host = this.activity

        if (host != null) {
            if (host is MainActivity) {
                binding?.let {
                    AnalyticsLogger.setClickListenerWithEvent(
                        view = it.first as ImageView,
                        activity = host,
                        btnName = "states_servers_back_clicked",
                        onClick = ActionListener(this, 16),
                        clickDelay = 4
                    )
                }
                binding?.let {
                    AnalyticsLogger.setClickListenerWithEvent(
                        view = it.second as AppCompatButton,
                        activity = host,
                        btnName = "states_select_server_clicked",
                        onClick = HostActionListener(this, host, 9),
                        clickDelay = 4
                    )
                }

            }
        }
    }

    override fun onItemClick(position: Int, item: Any?) {
        if (item is ServerItem) {
            // Only records the choice; nothing is redrawn and non-ServerItem clicks are ignored.
            selectedServerId = item.id
        }
    }

    companion object {
        // Shows every server whose country name matches the selected one, on the main thread
        suspend fun selectMatchingServer(fragment: StatesServerFragment) {
            // Every matching server is passed to setServer in list order, so when several share
            // the country name the last one is the one set last.
            for (server in fragment.viewModel.servers) {
                // A null country name matches only servers whose cname is also null.
                if (server.cname != fragment.countryName) {
                    continue
                }
                withContext(Dispatchers.Main) {
                    fragment.lazyAdapter.setServer(server)
                }
            }
        }
    }

}
