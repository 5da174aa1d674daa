package com.example.safevpn.ui.home.fragment

import ads2.AdsConfig
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.IntentFilter
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.NativeAdHelper
import app.data.SharedPrefs
import app.home.tasks.HiltFragmentBase
import app.home.tasks.HomeClickListener
import app.home.tasks.HomeDialogAction
import app.home.tasks.LogWriterInitCoroutine
import app.home.tasks.NoInternetToast
import app.home.tasks.PermissionClickListener
import app.home.tasks.connectionStateCollector
import app.home.tasks.installedAppsLauncher
import app.home.tasks.timerCollector
import app.session.AppSession
import app.timer.TimerManager
import app.ui.actions.ClickAction
import app.vpn.ConnectionEventReceiver
import app.vpn2.findNavController
import app.vpn2.hide
import app.vpn2.logEvent
import app.vpn2.show
import billing.AppFlags
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.data.models.allServer.VpnServer
import databinding.FragmentHomeBinding
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import splittunnel.SplitTunnelingViewModel
import viewmodel.ConnectionViewModel
import viewmodels.SharedServersViewModel
import viewmodels.serverOfId
import java.util.Locale

/**
 * The home screen: the selected server, connect/disconnect (asking for the VPN permission the
 * first time) and a free user's remaining time.
 */
class HomeFragment : HiltFragmentBase() {

    /** The servers tried in turn when connecting, and the next one's index (-1: none). */
    class UiState(var index: Int = -1, var items: List<Any> = emptyList(), @JvmField var autoSelected: Boolean = false)

    var binding: FragmentHomeBinding? = null
    lateinit var sharedPrefs: SharedPrefs
    val connectionViewModel: ConnectionViewModel by viewModels()
    /** The apps left out of the VPN (split tunnelling). */
    @JvmField
    val splitTunnelingViewModel: Lazy<SplitTunnelingViewModel> = viewModels()
    val uiState = UiState()
    /** What the server list picked; its Auto row asks for the pick to be connected. */
    private val serverPick by activityViewModels<SharedServersViewModel>()
    @JvmField
    var notificationDialog: Dialog? = null
    @JvmField
    var adShown = false
    /** The dialog shown over home (the exit dialog). */
    lateinit var exitDialog: DialogFragment
    /** The add-time sheet, while shown. */
    @JvmField
    var addTimeSheet: DialogFragment? = null
    private val connectionReceiver = ConnectionEventReceiver(this, 1)
    /** The VPN's time connected, shown while the view is. */
    private val durationReceiver = ConnectionEventReceiver(this, 1)

    /**
     * Registered as a property, before the fragment is created, as the result API requires; a
     * refusal puts the buttons back to connect.
     */
    private val vpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) toggleVpn() else resetConnectionViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefs = SharedPrefs(requireActivity())
        // A saved time under 60 s counts as none: 45_000 gives a full session, 120_000 stays
        // 120_000. Skipped while a countdown runs, so that countdown isn't overwritten.
        if (!TimerManager.isRunning) remainingTime.value = sharedPrefs.savedDuration().takeIf { it >= 60_000L } ?: AdsConfig.sessionTimeoutMillis
        // This receiver lives from onCreate to onDestroy, so state changes arrive even without a
        // view; onVpnStateChanged then returns early.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(connectionReceiver, IntentFilter("connectionState"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectionReceiver)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistered before binding is cleared, matching its registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(durationReceiver)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        logEvent("home_screen_display")
        val binding = binding!!
        LocalBroadcastManager.getInstance(activity).registerReceiver(durationReceiver, IntentFilter("connectionStateDuration"))
        // a server list's "select server" (fragment_web) names the server to connect
        val pickedId = arguments?.takeIf { it.getString("come_from") == "connect_server" }?.getInt("server_id")
        // come_from is removed so a recreated view, e.g. on coming back to home, doesn't connect
        // again.
        arguments?.remove("come_from")
        // Before the list arrives countries is null: the pick isn't applied, and the previously
        // selected or saved server is used.
        val countries = (activity as? MainActivity)?.serverViewModel?.servers?.value?.data?.servers
        countries?.serverOfId(pickedId ?: -1)?.let { item ->
            MainActivity.selectedServer = item
            MainActivity.selectedServerTag = countries.first { item in it.list }.flag
        }
        // the server list's Auto row saved the recommended server: it is shown and connected once
        val autoPick = serverPick.isAutoConnect.also { serverPick.isAutoConnect = false }
        // isAutoConnect was read and cleared just above, so the Auto pick connects once.
        if (autoPick) {
            MainActivity.selectedServer = sharedPrefs.getSelectedItem()
            MainActivity.selectedServerTag = SharedServersViewModel.currentFlag
        }
        val server = selectedServer()
        binding.countryText.text = server?.country ?: getString(R.string.auto)
        binding.cityText.text = server?.city_name ?: ""
        binding.serverCard.setOnClickListener { findNavController()?.navigate(R.id.multiViewServerFragment) }
        binding.connectButton.setOnClickListener(PermissionClickListener(this, activity))
        if (AppFlags.isPremium) binding.remainingTimeView?.hide() else binding.remainingTimeView?.show()
        if (AppFlags.isPremium) binding.addTimeButton.hide()
        if (AppFlags.isPremium) binding.newTrialCard.hide()
        // the exit sheet's native ad is preloaded for a free user
        if (!AppFlags.isPremium) NativeAdHelper.loadExitNativeAd(activity)
        binding.newTrialCard.setOnClickListener(HomeClickListener(this, 1))
        binding.settingsButton.setOnClickListener { findNavController()?.navigate(R.id.settingsFragment) }
        binding.addTimeButton.setOnClickListener { HomeDialogAction(this, 4)() }
        // These collectors stop when the view is destroyed and start again with a new one.
        viewLifecycleOwner.lifecycleScope.launch { timerCollector(this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { connectionStateCollector(this@HomeFragment) }
        // the VPN service leaves out the apps stored by the split-tunnelling screen
        viewLifecycleOwner.lifecycleScope.launch { installedAppsLauncher(this@HomeFragment) }
        // The fragment's scope, not the view's: this runs on IO until the fragment is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = LogWriterInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // The views match the current service state at once, before any broadcast arrives.
        onVpnStateChanged(OpenVPNService.V)
        // Only a pick or Auto connects on arrival; prepare gives null when the permission is
        // already granted.
        if (pickedId != null || autoPick) VpnService.prepare(activity)?.let { vpnPermission.launch(it) } ?: toggleVpn()
        // back on home asks in the exit dialog
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { ClickAction(1, this@HomeFragment, binding)() }
    }

    /**
     * The current pick comes first, then the one saved.
     */
    private fun selectedServer(): VpnServer? = MainActivity.selectedServer ?: sharedPrefs.getSelectedItem()

    /** Connect, or disconnect when connected; the VPN permission is asked the first time. */
    fun handleConnectButton() {
        // Any state other than CONNECTED or CONNECTING, null included, starts a connection.
        when (OpenVPNService.V) {
            "CONNECTED", "CONNECTING" -> stopVpn()
            else -> {
                logEvent("home_connect_click")
                val permission = VpnService.prepare(requireContext())
                if (permission != null) vpnPermission.launch(permission) else toggleVpn()
            }
        }
    }

    /** Starts the VPN with the selected server. */
    fun toggleVpn() {
        val server = selectedServer()
        if (server == null) {
            Toast.makeText(requireContext(), R.string.no_server_selected, Toast.LENGTH_SHORT).show()
            return
        }
        // the connection screen shows the server in use and its country's flag
        sharedPrefs.saveServer(server)
        MainActivity.selectedServerTag?.let { sharedPrefs.saveFlag(it) }
        // A premium user passes 0 instead of the remaining time.
        AppSession.getInstance().startVpn(requireContext(), server, if (AppFlags.isPremium) 0L else remainingTime.value)
    }

    fun stopVpn() {
        AppSession.getInstance().stopVpn()
    }

    /** The VPN's state changed (CONNECTING, CONNECTED, DISCONNECTED; null for a traffic update). */
    fun onVpnStateChanged(state: String?) {
        // The long-lived receiver can call this after the view is gone; then nothing changes.
        val binding = binding ?: return
        when (state) {
            "CONNECTING" -> {
                binding.statusText.text = getString(R.string.connecting)
                binding.connectButton.text = getString(R.string.disconnect)
            }
            "CONNECTED" -> {
                binding.statusText.text = getString(R.string.connected)
                binding.connectButton.text = getString(R.string.disconnect)
                // a connection made from home opens the connection screen; coming back to home
                // while connected (back from that screen) stays on home
                val navController = findNavController()
                // onViewCreated calls this before home is resumed, so returning to home while
                // connected doesn't open the connection screen again; neither does a report while
                // another screen is on top.
                if (isResumed && navController?.currentDestination?.id == R.id.homeFragment) navController.navigate(R.id.connectionFragment)
            }
            "DISCONNECTED" -> {
                // The countdown stops and the remaining ms are stored on every disconnect.
                if (TimerManager.isRunning) TimerManager.stopTimer()
                sharedPrefs.setTime(remainingTime.value)
                binding.statusText.text = getString(R.string.disconnected)
                binding.connectButton.text = getString(R.string.connect)
            }
        }
    }

    /** The server card shows the automatic choice; the server saved next is the one connected. */
    fun applyAutoSelectUi() {
        // With no current pick, selectedServer() falls back to the saved server.
        MainActivity.selectedServer = null
        binding?.countryText?.text = getString(R.string.auto)
        binding?.cityText?.text = ""
    }

    fun resetConnectionViews() {
        val binding = binding ?: return
        binding.statusText.text = getString(R.string.disconnected)
        binding.connectButton.text = getString(R.string.connect)
        (activity as? MainActivity)?.let {
            @Suppress("UNCHECKED_CAST")
            it.lifecycleScope.launch(block = NoInternetToast(it, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun showConnectionFailedDialog() {
        notificationDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.connection_failed)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun updateRemainingTime() {
        // Hours are not capped: 3_723_000 ms shows "01:02:03", 360_000_000 ms shows "100:00:00".
        binding?.remainingTimeView?.text = formatDuration(remainingTime.value)
    }

    fun formatDuration(millis: Long): String = formatTime(millis)

    /** The traffic as the VPN reports it ("↓ total - speed"); a blank one (a timer's report) keeps the shown value. */
    fun updateSpeed(duration: String, lastPacketReceive: String, byteIn: String, byteOut: String) {
        val binding = binding ?: return
        // Blank reports leave the shown values; others are trimmed.
        if (byteIn.isNotBlank()) binding.downloadText.text = byteIn.trim()
        if (byteOut.isNotBlank()) binding.uploadText.text = byteOut.trim()
    }

    /** The VPN asked to change server: the server list opens. */
    fun openNavDestination(changeServer: String?) {
        // A null request opens nothing.
        if (changeServer != null) findNavController()?.navigate(R.id.multiViewServerFragment)
    }

    /**
     * remainingTime is static, so the countdown outlives the screen and every HomeFragment shares
     * it.
     */
    companion object {
        /** A free user's remaining VPN time, in ms. */
        val remainingTime = MutableStateFlow(AdsConfig.sessionTimeoutMillis)

        /** The time a new countdown starts from. */
        var timerDuration: Long = AdsConfig.sessionTimeoutMillis

        /** Whether this is the app's first launch, or the VPN was disconnected by force. */
        @JvmField
        var isFirstLaunch = false

        /** Cleared when a rewarded ad grants time on home. */
        @JvmField
        var isSecondLaunch = false

        /** The user came to premium from the new-trial card. */
        @JvmField
        var openedFromNewTrialCard = false

        var adIntervalMs: Long = 0L

        /** [millis] as hh:mm:ss. */
        fun formatTime(millis: Long): String =
            String.format(Locale.US, "%02d:%02d:%02d", millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60)

        /** Shows [summary] in the home screen's notification dialog. */
        @JvmStatic
        fun showConnectSummary(fragment: HomeFragment, summary: String) {
            fragment.notificationDialog = AlertDialog.Builder(fragment.requireContext())
                .setMessage(summary)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
