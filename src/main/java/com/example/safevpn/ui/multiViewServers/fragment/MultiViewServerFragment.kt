/*
 * Shows a server list screen with an "auto" entry at the top. onCreateView binds the layout, and
 * onViewCreated then reads preferences, registers a back handler and builds the RecyclerView
 * adapter over a list held by the fragment. It then observes serverViewModel.servers through
 * AllServersObserver and wires the back icon and search box. bindServer fills the auto row, adds
 * the chosen server to the activity-scoped SharedServersViewModel and saves it in the background.
 * serverViewModel must be assigned before the observer is registered, and the server list is
 * emptied whenever the view is destroyed.
 */
package com.example.safevpn.ui.multiViewServers.fragment

import factories.SequenceFactory
import databinding.FragmentMultiViewServerBinding
import callbacks.BackPressCallback
import app.servers.ui.SearchQueryListener
import adapters.ServerAdapter
import ads2.AdsConfig
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdHelper
import app.serverclick.AllServersObserver
import base.BaseFragment
import app.serverclick.ServerActionHandler
import app.serverclick.ServerItemClickListener
import app.servers.ServersViewModel
import app.settings.AppSettings
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.data.models.allServer.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.SharedPrefs
import app.vpn2.hide
import app.vpn2.setSafeOnClickListener
import app.vpn2.show
import viewmodels.SharedServersViewModel

class MultiViewServerFragment :    BaseFragment() {

    var selectedItem: VpnServer? = null
    var binding: FragmentMultiViewServerBinding? = null
    /**
     * Set only when the host is a MainActivity; if it stays null, the "auto" mode check below is
     * false.
     */
    private var prefs: SharedPrefs? = null
    var server: Server? = null
    var isAddPending: Boolean = false
    /**
     * Assigned in onViewCreated from the host activity, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serverViewModel: ServersViewModel
    /**
     * Assigned only in initAllServerAdapter, and only for a MainActivity host.
     */
    lateinit var allServerAdapter: ServerAdapter
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * outlives this fragment.
     */
    private val serversViewModel by activityViewModels<SharedServersViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView:View = layoutInflater.inflate(R.layout.fragment_multi_view_server, container, false)
        binding = FragmentMultiViewServerBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Empties the fragment's server list so a recreated view starts with no entries. The list
        // object itself stays, because allServers is a lazy val.
        getServerList().clear()

    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("checkDialog", "server add call ${AppSettings.isServerNativeAdShown} ")
        // Only when a server native ad was shown is the shared server native ad dropped and the flag
        // reset, so the next screen sees neither.
        if(AppSettings.isServerNativeAdShown){
            Log.d("checkDialog", "inside server add call ${AppSettings.isServerNativeAdShown} ")

            NativeAdHelper.serverNativeAd = null // Clear reference
            AppSettings.isServerNativeAdShown=false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val host = activity
        if (host != null && host is MainActivity) {

            prefs = SharedPrefs(host)
        }

        val backHost = activity
        if (backHost is MainActivity) {

            try {
                // Tied to viewLifecycleOwner, so the callback is removed when the view is
                // destroyed; a failure here is only logged.
                backHost.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, 3))
            } catch (t: Throwable) {
                t.localizedMessage?.let { it1 -> Log.d("TryCatch", it1) }
            }
        }


        // Checks the auto row's radio button when the stored mode is "auto"; a null prefs makes
        // this comparison false.
        if (prefs?.getServerMode() == "auto")
            binding?.premiumItem?.radioButton?.isChecked = true


        serverViewModel = (activity as MainActivity).serverViewModel


        // Tint the whole loading animation with the accent color
        binding?.loadingAnimation?.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(AdsConfig.accentColor))
        )


        // The adapter is created before the observer below starts delivering server data.
        initAllServerAdapter()


        val observerHost = activity
        val observerBinding = binding
        if (observerHost != null && observerBinding != null) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
            serverViewModel.servers.observe(viewLifecycleOwner, AllServersObserver(observerBinding, this, observerHost))
        }


        val clickHost = activity
        val clickBinding = binding
        if (clickHost is MainActivity && clickBinding != null) {
            // Back click and auto-row click share ServerActionHandler, told apart by code 0 here
            // and 2 in bindServer; the search listener gets code 1.
            clickBinding.backIcon.setSafeOnClickListener(clickHost, "multi_view_server_back_clicked", onClick = ServerActionHandler(this, 0))
            clickBinding.searchView.setOnQueryTextListener(
                SearchQueryListener(
                    clickBinding,
                    this,
                    1
                )
            )
        }

    }

    /**
     * Returns without creating an adapter unless the host is a MainActivity, which leaves
     * allServerAdapter uninitialized.
     */
    private fun initAllServerAdapter(){

           activity?.let {
               if (it !is MainActivity) return

               // Starts with an empty list and also receives the shared view model's search
               // results and the view lifecycle's coroutine scope.
               allServerAdapter = ServerAdapter(
                   it,
                   ArrayList(),
                   SequenceFactory(7),
                   ServerItemClickListener(0, this, it),
                   viewLifecycleOwner.lifecycleScope,
                   getViewModel().searchResults
               )

              val layoutManager = LinearLayoutManager(it)
               binding?.recyclerView?.layoutManager = layoutManager
               binding?.recyclerView?.adapter = allServerAdapter

               activity?.let { current ->
                   val animation = AnimationUtils.loadLayoutAnimation(
                       current,
                       R.anim.layout_animation_slide_right
                   )
                   binding?.recyclerView?.layoutAnimation = animation

                   // Passes the fragment's own allServers list to the adapter, and onDestroyView
                   // later clears that list.
                   allServerAdapter.setServerList(getServerList())
               }
           }

    }

    /**
     * Created on first access, then the same instance is kept for the fragment's lifetime.
     */
    private val allServers by lazy { ArrayList<Server>() }

    /** The countries that match the search. */
    val filteredServers = ArrayList<Server>()


    fun getViewModel():SharedServersViewModel{
        return serversViewModel
    }


    fun getServerList():ArrayList<Server>{
        return allServers
    }

    /**
     * Always relabels the auto row and sets its icon. The premium badge is updated only for a
     * non-null item, so a null item leaves the badge as it was. A non-null item is added to
     * selectedServers and saved.
     */
    fun bindServer(item: VpnServer?){
        activity?.let { act ->
            binding?.premiumItem?.title?.text = getString(R.string.auto)
            if (item != null) {
                if (item.premium)
                    binding?.premiumItem?.badge?.show()
                else
                    binding?.premiumItem?.badge?.hide()
            }
            binding?.premiumItem?.icon?.setImageResource(R.drawable.ic_auto_server)




            binding?.premiumItem?.radioButton?.buttonTintList=
                ColorStateList.valueOf(AdsConfig.accentColor)
         try {
             // The !! throws if the binding or drawable is missing; the catch below then logs it
             // and skips the tint. mutate() keeps the tint from reaching other users of the same
             // drawable.
             val drawable = binding?.premiumItem?.icon?.drawable!!.mutate()
             drawable.setTint(AdsConfig.accentColor)
             binding?.premiumItem?.icon?.setImageDrawable(drawable)
         } catch (t: Throwable) {
             t.localizedMessage?.let { it1 -> Log.d("TryCatch", it1) }
         }


            binding?.premiumItem?.lock?.show()
            item?.let { selected ->


                getViewModel().selectedServers.add(selected)

                val settings = SharedPrefs(act)
                // This scope is not tied to any lifecycle, so the save keeps running even after
                // the fragment is gone.
                CoroutineScope(Dispatchers.IO).launch {
                    settings.saveRecommendedServer(selected)
                }
            }

            binding?.premiumItem?.root?.setSafeOnClickListener(onClick = ServerActionHandler(this, 2))

        }
    }

    private val emptyServer by lazy {
        Server("", "", emptyList())
    }

}
