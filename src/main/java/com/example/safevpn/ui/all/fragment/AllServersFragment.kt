/*
 * Shows a searchable list of servers taken from the activity-scoped shared view model and opens a
 * server's configuration screen when one is tapped. onViewCreated attaches the adapter inside a
 * coroutine, then refills the local list from getAllServers whenever fillServers runs its
 * callback. The search listener filters that local copy. The native ad goes only to non-premium
 * users. The ad and its callback live on NativeAdHelper and are cleared again in onDestroy.
 */
package com.example.safevpn.ui.all.fragment

import databinding.FragmentAllServersBinding
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.domainLayer.models.ServersArray
import dagger.hilt.android.AndroidEntryPoint
import app.vpn2.UiHelpers
import app.ads.NativeAdHelper
import app.server.NativeAdListener as ServerAdListener
import billing.AppFlags
import app.servers.ui.resetServerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import viewmodels.SharedServersViewModel
import viewmodels.fillServers

@AndroidEntryPoint
class AllServersFragment: Fragment(), ItemClickListener {

    private val viewModel by activityViewModels<SharedServersViewModel>()
    /**
     * Local copy of every server. Search filters this list rather than the adapter's current list,
     * so deleting the query text brings back all servers.
     */
    val serverList = lazy { ArrayList<ServersArray>() }
    var binding: FragmentAllServersBinding? = null
    /**
     * Built lazily, with this fragment as the click listener, so onItemClick receives the row
     * taps.
     */
    private val countryAdapter = lazy { AllServersAdapter(this) }
    val logTag = "allServersFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAllServersBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared ad and callback means the next instance cannot reuse an ad or
        // listener bound to this fragment's destroyed container; it starts a fresh load instead.
        NativeAdHelper.serverNativeAd = null
        NativeAdHelper.serverAdCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            serverList.value.clear() // Ensure list is clean before use
            viewModel.getAllServers()
        }catch (e: Throwable){
            e.localizedMessage?.let { Log.d("TryCatch", it) }
        }

        Log.e(logTag, "server: ${viewModel.getAllServers()}")

        lifecycleScope.launch(Dispatchers.Main) {
            resetServerLayout(this)
            binding?.recyclerView?.adapter = countryAdapter.value
            // The countries come from the app's server list.
            viewModel.fillServers(this@AllServersFragment) {
                // Clearing before addAll keeps a repeated callback from duplicating servers.
                serverList.value.clear()
                serverList.value.addAll(viewModel.getAllServers())
                // toList passes a separate snapshot, so later clears of serverList do not alter
                // the list the adapter already holds.
                countryAdapter.value.submitList(serverList.value.toList())
            }
        }

        val activity = activity
        if (activity != null && activity is MainActivity) {
            binding?.let { binding ->
                // a free user sees the server native ad, preloaded or loaded now
                if (!AppFlags.isPremium) {
                    val adListener = ServerAdListener(binding.nativeAdContainer, 0)
                    NativeAdHelper.serverAdCallback = adListener
                    // A preloaded ad is handed straight to the listener; otherwise a load starts,
                    // with the listener already registered on NativeAdHelper.
                    NativeAdHelper.serverNativeAd?.let { adListener.onNativeAdLoaded(it) } ?: NativeAdHelper.loadServerNativeAd(activity)
                }

                UiHelpers.setClickAnalytics(binding.backButton, activity, "all_servers_back_clicked") {
                    UiHelpers.findNavController(this)?.popBackStack()
                }

                binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        try {
                            // Matches cname by substring, ignoring case: typing "ger" keeps
                            // "Germany" and "Nigeria" but drops "France".
                            val filterList =
                                serverList.value.filter { it.cname.contains(newText.toString(), true) }
                            countryAdapter.value.submitList(filterList)
                        }catch (e:Throwable){
                            e.localizedMessage?.let { it1 -> Log.d("TryCatch", it1) }
                        }
                        // Returning true reports that the text change was handled here.
                        return true
                    }
                })
            }
        }

        if (activity != null && activity is MainActivity) {
            try {
                // Because the callback is tied to viewLifecycleOwner, it is removed when this view
                // is destroyed and does not pile up on the activity.
                activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back goes to the screen before; the app stays open.
                        UiHelpers.findNavController(this@AllServersFragment)?.popBackStack()
                    }
                })
            }catch (e: Throwable) {
                e.localizedMessage?.let { Log.d("TryCatch", it) }
            }
        }

    }


    override fun onItemClick(position: Int, item: Any?) {
        // Only a ServersArray item fills country_name; any other item navigates with an empty
        // bundle.
        val bundle = Bundle()
        when (item) {
            is ServersArray -> {
                bundle.putString("country_name", item.cname)
            }
        }
        val navController = UiHelpers.findNavController(this)
        // Navigation happens only while the current destination is still nav_all_servers, so a tap
        // arriving after this screen was left does nothing.
        if (navController != null && navController.currentDestination?.id == R.id.nav_all_servers) {
            UiHelpers.findNavController(this)?.navigate(R.id.serverConfigFragment, bundle)
        }

    }

}
