package com.example.safevpn.ui.split

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adtools.InstalledApps
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.domainLayer.models.InstalledAppsModel
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel
import base.BaseFragment
import splittunnel.SplitAppsAdapter
import splittunnel.SplitTunnelingViewModel
import databinding.FragmentSplitTunnelingBinding
import app.vpn2.UiHelpers
import app.dispatch3.ActionListener
import listeners.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * -----------------------------------------------------------------------------
 *  SPLIT TUNNELING SCREEN
 *
 *  Responsibilities:
 *  • Displays a list of installed apps
 *  • Allows users to enable/disable VPN tunneling per app
 *
 *  Behavior:
 *  • Each item click toggles tunneling state and adds or removes the app through the view model
 *  • Analytics logs screen view and back clicks
 * -----------------------------------------------------------------------------
 */

class SplitTunnelingFragment : BaseFragment(), ItemClickListener {

    private var binding: FragmentSplitTunnelingBinding? = null
    private var adapter: SplitAppsAdapter? = null
    private var apps: List<InstalledAppsModel> = emptyList()

    private val viewModel: SplitTunnelingViewModel by viewModels()


    /**
     * Only InstalledAppsModel items are handled; any other item type, including null, is ignored
     * and nothing is redrawn.
     */
    override fun onItemClick(position: Int, item: Any?) {
        if (item is InstalledAppsModel) {
            // The clicked item's state is flipped, and the matching entry in the fragment's own
            // list, found by package name, takes the same state.
            item.isTunneling = !item.isTunneling
            val app = apps.find { it.appPkgName == item.appPkgName }
            app?.isTunneling = item.isTunneling

            // The new state decides: switched on is added, switched off is removed.
            if (item.isTunneling) {
                val model = SplitTunnelingAppModel(
                    appName = item.appName,
                    appPkgName = item.appPkgName,
                )
                // The write runs on the IO dispatcher in the view model's scope, so it can finish
                // after this fragment is gone; the row redraw below does not wait for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.addTunnelingApp(model)
                }

            } else {

                val model = SplitTunnelingAppModel(
                    appName = item.appName,
                    appPkgName = item.appPkgName,
                )
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.removeTunnelingApp(model)
                }

            }

            // Only the clicked row is redrawn, which reflects whatever flag the adapter's item
            // holds at this moment.
            adapter?.notifyItemChanged(position)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(R.layout.fragment_split_tunneling, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
        if (ivBack != null) {
            missingId = R.id.rv_split_apps
            val rvSplitApps = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_split_apps)
            if (rvSplitApps != null) {
                missingId = R.id.tv_filter
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_filter) != null) {
                    missingId = R.id.tv_Info
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_Info) != null) {
                        // The root is cast to ConstraintLayout, so a layout whose root is another
                        // type fails here with a class cast error.
                        val container = view as ConstraintLayout

                        binding = FragmentSplitTunnelingBinding(container,ivBack,rvSplitApps)

                        return container
                    }
                }
            }
        }
        // Reached only when a required view is missing; the layout cannot be used without all four
        // views.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.logEvent(this, "split_tunneling_display")


        // Load installed apps and apply saved selection state
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val saved = viewModel.fetch().map { it.appPkgName }.toSet()
            val installed = InstalledApps.forActivity(requireActivity())
            installed.forEach { it.isTunneling = it.appPkgName in saved }
            withContext(Dispatchers.Main) {
                // The adapter shows the same objects as apps, so a tap flips the row's own flag.
                apps = installed
                adapter = SplitAppsAdapter(apps, this@SplitTunnelingFragment)
                binding?.let {
                    it.rvSplitApps.layoutManager = LinearLayoutManager(requireContext())
                    it.rvSplitApps.adapter = adapter
                }
            }
        }


        val host = this.activity

        if (host != null) {
            if (host is MainActivity) {
                // The back listener is wired only when the host is MainActivity and the views were
                // bound; otherwise the back icon gets no handler.
                binding?.let {
                    UiHelpers.setClickAnalytics(
                        view = it.ivBack,
                        activity = host,
                        event = "split_tunneling_back_clicked",
                        onClick = { ActionListener(this, 13)() }
                    )
                }
            }
        }

    }
}
