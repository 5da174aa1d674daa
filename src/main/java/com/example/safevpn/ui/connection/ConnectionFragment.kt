/*
 * Shows the VPN connection screen: a header with the server's flag, country and city, live
 * download and upload speeds, and an upgrade card. A local broadcast receiver for the
 * "connectionState" action is registered in onCreate and unregistered in onDestroy, so it lives as
 * long as the fragment, not just its view. State strings handled in onVpnStateChanged drive the
 * free-session timer, the connected flag and a jump to server selection. Views are inflated by
 * hand into a binding that exists only between onCreateView and onDestroyView, so view work checks
 * it first. onViewCreated fills the header, starts two view-scoped coroutines, applies the current
 * service state, then wires clicks and back handling.
 */
package com.example.safevpn.ui.connection

import bindings.FragmentConnectionBinding
import helpers.ConnectionHelper
import callbacks.BackPressCallback
import connectionhelpers.ConnectionClickListener
import app.vpn.ConnectionEventReceiver
import app.vpn.runRemainingTimeSync
import app.vpn.runTimerUpdate
import android.support.v4.media.session.AppHelpers
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.ui.home.fragment.HomeFragment
import com.facebook.shimmer.ShimmerFrameLayout
import de.blinkt.openvpn.core.OpenVPNService
import java.util.Locale
import app.data.SharedPrefs
import app.vpn2.findNavController as findNavControllerSafely
import app.vpn2.hide as gone
import app.vpn2.show as visible
import app.settings.AppSettings
import ads2.AdsConfig
import billing.AppFlags
import app.timer.TimerManager
import viewmodel.ConnectionViewModel
import sharedviewmodel.TrafficStatsViewModel

class ConnectionFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that can run outside that window
     * must check it, as updateTrafficSpeed does.
     */
    var binding: FragmentConnectionBinding? = null
    var backCallback: BackPressCallback? = null
    var server: VpnServer? = null
    lateinit var sharedPrefs: SharedPrefs
    /**
     * Becomes true on a "CONNECTED" state and false on "DISCONNECTED"; any other state leaves it
     * as it was.
     */
    var connected = false
    var helper: ConnectionHelper? = null
    val serviceViewModel: ConnectionViewModel by viewModels()
    val trafficViewModel: TrafficStatsViewModel by activityViewModels()
    /**
     * Last speed text written to downloadText; updateTrafficSpeed compares against it to skip
     * unchanged writes and falls back to it when the incoming text has no speed part.
     */
    var downloadSpeed = "0 B/s"
    var uploadSpeed = "0 B/s"

    /**
     * Created with the fragment and kept registered for the fragment's whole life, so it can still
     * receive while binding is null.
     */
    val connectionReceiver: ConnectionEventReceiver = ConnectionEventReceiver(this@ConnectionFragment, 0)

    /**
     * Acts only when hosted by MainActivity; null and unknown state strings change nothing.
     * Throwables are logged under "TryCatch" and swallowed, and one with no message is dropped
     * without a log.
     */
    fun onVpnStateChanged(state: String?) {
        try {
            val activity = activity
            if (activity != null && (activity is MainActivity)) {
                when (state) {
                    "CONNECTED" -> {
                        // Premium users only get the timer restarted; free users first get a
                        // session length written to HomeFragment.timerDuration.
                        if (!AppFlags.isPremium) {
                            val timerJob = TimerManager.timerJob
                            // No job, or a finished one, means a fresh session: a saved 30000 ms
                            // is replaced by AdsConfig.sessionTimeoutMillis, while a saved 120000
                            // ms is used as is.
                            if (!(timerJob != null && timerJob.isActive)) {
                                // A stored duration below one minute falls back to the default length
                                val savedDuration = sharedPrefs.savedDuration()
                                HomeFragment.timerDuration =
                                    if (savedDuration < 60000L) AdsConfig.sessionTimeoutMillis else savedDuration
                            } else {
                                // A running timer keeps its remaining time
                                HomeFragment.timerDuration = HomeFragment.remainingTime.value
                            }
                            // Start and restart both run on every CONNECTED state for free users,
                            // even when a timer job was already active.
                            TimerManager.startTimer(activity)
                            TimerManager.restartTimer()
                        } else {
                            TimerManager.restartTimer()
                        }
                        connected = true
                        // Sets the shared selectedIndex to -1, a value no list position takes, on
                        // every connect.
                        trafficViewModel.selectedIndex = -1
                    }

                    "de.blinkt.openvpn.ACTION_CHANGE_SERVER" -> {
                        Log.e("vpnn", "ACTION_CHANGE_SERVER")
                        val navController = findNavControllerSafely()
                        if (navController != null) {
                            val currentEntry = navController.currentBackStackEntry
                            // Navigating only while this fragment is the current destination keeps
                            // the action from being fired from another screen, where NavController
                            // rejects an action the destination does not define.
                            if (currentEntry != null && currentEntry.destination.id == R.id.connectionFragment) {
                                // The controller is looked up a second time here; a null result
                                // just skips navigate.
                                findNavControllerSafely()?.navigate(R.id.action_connectionFragment_to_multiViewServerFragment, null, null)
                            }
                        }
                    }

                    "DISCONNECTED" -> {
                        connected = false
                    }
                }
            }
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }
    }

    /**
     * Does nothing once binding is null, so calls that arrive after the view is gone leave no
     * trace.
     */
    fun updateTrafficSpeed(
        duration: String,
        lastPacketReceive: String,
        byteIn: String,
        byteOut: String
    ) {
        try {
            val currentBinding = binding
            if (currentBinding != null) {
                val uploadView: TextView = currentBinding.uploadText
                val downloadView: TextView = currentBinding.downloadText

                // Selected state is what lets a TextView's marquee scroll; it is set again on
                // every call.
                downloadView.isSelected = true
                uploadView.isSelected = true

                // The speed is the part after " - " once the arrow is removed; an empty one keeps the shown value
                val download = byteIn.replace("↓", "").split(" - ").getOrNull(1)?.trim()
                    ?.takeIf { it.isNotEmpty() } ?: downloadSpeed
                // Parsed like download, e.g. "↑1.2 MB - 40 KB/s" loses its arrow, splits into "1.2
                // MB" and "40 KB/s", and yields "40 KB/s"; a missing or blank second part keeps
                // uploadSpeed.
                val upload = byteOut.replace("↑", "").split(" - ").getOrNull(1)?.trim()
                    ?.takeIf { it.isNotEmpty() } ?: uploadSpeed

                // The view and its cached string change together, so the cache always matches what
                // is shown.
                if (download != downloadSpeed) {
                    downloadView.text = download
                    downloadSpeed = download
                }

                if (upload != uploadSpeed) {
                    uploadView.text = upload
                    uploadSpeed = upload
                }
            }
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment lives on, and
        // makes the null checks elsewhere skip view work.
        binding = null
    }

    override fun onDestroy() {
        // The receiver registered in onCreate goes with the fragment.
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(connectionReceiver) }
        super.onDestroy()
    }

    /**
     * With no activity, both the registration and sharedPrefs are skipped; sharedPrefs is
     * lateinit, so a later read throws and is caught by the try in onViewCreated.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            val activity = activity
            if (activity != null) {
                // Register the receiver to watch for changes to VPN state
                LocalBroadcastManager.getInstance(activity)
                    .registerReceiver(connectionReceiver, IntentFilter("connectionState"))
                // Instantiate the SharedPrefs helper class
                sharedPrefs = SharedPrefs(activity)
            }
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned view to its
        // container.
        val root: View = layoutInflater.inflate(R.layout.fragment_connection, viewGroup, false)

        // Looks up a child of the inflated layout; a missing one fails like a generated view binding
        fun findRequired(id: Int): View =
            ViewBindings.findChildViewById<View>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every required child is looked up even when its reference is not kept, so a layout
        // missing any of these ids fails here with the id's resource name.
        val adContainer = findRequired(R.id.adContainer) as FrameLayout
        val headerCard = findRequired(R.id.headerCard) as CardView
        val flagImage = findRequired(R.id.flagImage) as ImageView
        val accentImage = findRequired(R.id.accentImage) as ImageView
        findRequired(R.id.ivServerArrow) as ImageView
        val accentIcon = findRequired(R.id.accentIcon) as ImageView
        val decorImage = findRequired(R.id.decorImage) as ImageView
        findRequired(R.id.ivSpeedIcon) as ImageView
        findRequired(R.id.statusText) as TextView
        findRequired(R.id.speedCard) as CardView
        val premiumCard = findRequired(R.id.premiumCard) as CardView
        val shimmer = findRequired(R.id.shimmer) as ShimmerFrameLayout
        val btnAction = findRequired(R.id.btnAction) as TextView
        val accentLabel = findRequired(R.id.accentLabel) as TextView
        val countryText = findRequired(R.id.countryText) as TextView
        findRequired(R.id.tvDownloadLabel) as TextView
        val downloadText = findRequired(R.id.downloadText) as TextView
        val infoText = findRequired(R.id.infoText) as TextView
        val marqueeTitle = findRequired(R.id.marqueeTitle) as TextView
        findRequired(R.id.tvUploadLabel) as TextView
        val detailText = findRequired(R.id.detailText) as TextView
        val marqueeSubtitle = findRequired(R.id.marqueeSubtitle) as TextView
        val premiumText = findRequired(R.id.premiumText) as TextView
        val cityText = findRequired(R.id.cityText) as TextView
        findRequired(R.id.tvDurationLabel) as TextView
        findRequired(R.id.tvTimerLabel) as TextView
        val uploadText = findRequired(R.id.uploadText) as TextView
        val footerView = findRequired(R.id.footerView)
        // The root itself must be a ConstraintLayout, or this cast throws.
        val constraintLayout = root as ConstraintLayout

        // Arguments are positional, so their order has to follow the binding's constructor; views
        // that were only checked above are not passed.
        binding = FragmentConnectionBinding(
            constraintLayout, adContainer, headerCard, flagImage, accentImage, accentIcon,
            decorImage, premiumCard, shimmer, btnAction, accentLabel,
            countryText, downloadText, infoText, marqueeTitle, detailText,
            marqueeSubtitle, premiumText, cityText, uploadText, footerView
        )

        return constraintLayout
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        try {
            // The selected server has to be read first, since country, city and the United Kingdom
            // check all come from it.
            server = sharedPrefs.getSelectedItem()
            binding?.let { currentBinding ->
                val preferences = sharedPrefs.context.getSharedPreferences("pref", 0)
                val flagCode = preferences.getString("flag", "en") ?: "en"
                // Maps the flag code to a language: "us" to id "en", "gr" to "el", anything else
                // to the language whose id equals the lowercased code, e.g. "FR" looks for "fr".
                val lang =
                    flagCode.lowercase(Locale.ROOT).let {
                        when {
                            it == "us" -> AppSettings.languages.firstOrNull { language -> "en" == language.id }
                            it.lowercase(Locale.ROOT) == "gr" -> AppSettings.languages.first { language -> "el" == language.id }
                            else -> {
                                AppSettings.languages.firstOrNull { language ->
                                    flagCode.lowercase(Locale.ROOT) == language.id
                                }
                            }
                        }
                    }
                // With no matching language the flag image keeps its layout drawable; with one, a
                // "United Kingdom" server gets its own flag instead of the language's flag.
                lang?.let {
                    if (server!!.country == "United Kingdom") {
                        binding!!.flagImage.setImageResource(R.drawable.flag_united_kingdom)
                    } else {
                        binding!!.flagImage.setImageResource(it.flag)
                    }
                }
                // Country and city are set whether or not a language matched.
                currentBinding.countryText.text = server!!.country
                currentBinding.cityText.text = server!!.city_name
            }
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }

        try {
            // Launched on the view lifecycle scope, so the job is cancelled when the view is
            // destroyed and launched again with each new view.
            viewLifecycleOwner.lifecycleScope.launch(block = runTimerUpdate(this@ConnectionFragment))
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }

        // Apply the state the VPN service currently reports
        onVpnStateChanged(OpenVPNService.V)
        // One listener class serves all three views; the second argument tells the cases apart.
        binding!!.headerCard.setOnClickListener(ConnectionClickListener(this, 0))
        binding!!.btnAction.setOnClickListener(ConnectionClickListener(this, 1))
        binding!!.premiumCard.setOnClickListener(ConnectionClickListener(this, 2))

        val activity = activity

        // Accent tinting and the upgrade card are set up only under MainActivity.
        if (activity != null && (activity is MainActivity)) {
            binding!!.accentLabel.backgroundTintList = ColorStateList.valueOf(AdsConfig.accentColor)
            binding!!.accentImage.backgroundTintList = ColorStateList.valueOf(AdsConfig.accentColor)
            binding!!.btnAction.backgroundTintList = ColorStateList.valueOf(AdsConfig.accentColor)

            // mutate gives this view its own drawable state, so tinting it does not change the
            // same icon where it is shared.
            val icon = binding!!.accentIcon.drawable.mutate()
            icon.setTint(AdsConfig.accentColor)
            binding!!.accentIcon.setImageDrawable(icon)

            // The upgrade card shows only for non-premium users with a network and
            // AdsConfig.resumeEnabled; every other case hides it.
            if (!AppFlags.isPremium && AppHelpers.isNetworkAvailable(activity)) {
                if (AdsConfig.resumeEnabled) {
                    // A frequency of 0 starts the shimmer; otherwise it is started only if it is not
                    // running yet.
                    if (AdsConfig.adFrequency == 0) {
                        binding!!.shimmer.startShimmer()
                    } else {
                        // Start the shimmer animation once the drawable is attached
                        if (!binding!!.shimmer.isShimmerStarted) binding!!.shimmer.startShimmer()
                    }

                    binding!!.premiumText.setTextColor(AdsConfig.accentColor)
                    binding!!.premiumCard.visible()

                    binding!!.marqueeTitle.isSelected = true
                    binding!!.premiumText.isSelected = true
                    binding!!.marqueeSubtitle.isSelected = true

                    // The label is the string resource followed by " ->".
                    binding!!.premiumText.text = getString(R.string.premium_upgrade) + " ->"
                } else {
                    binding!!.premiumCard.gone()
                }
            } else {
                binding!!.premiumCard.gone()
            }
        }

        // Runs whatever the host activity is, unlike the block above.
        if (AppFlags.isPremium) {
            binding!!.adContainer.gone()
        }

        try {
            // Also tied to the view lifecycle scope, and started after the service state has been
            // applied above.
            viewLifecycleOwner.lifecycleScope.launch(block = runRemainingTimeSync(this@ConnectionFragment))
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }
        try {
            // Created anew for each view and registered only under MainActivity; with
            // viewLifecycleOwner as owner the dispatcher drops it when the view is destroyed.
            backCallback = BackPressCallback(this, 1)

            val activity = activity
            if (activity != null && (activity is MainActivity)) {
                val callback = backCallback
                if (callback != null) {
                    activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
                }
            }
        } catch (th: Throwable) {
            val message = th.localizedMessage
            if (message != null) {
                Log.d("TryCatch", message)
            }
        }
        // Set on every view creation, not only the first.
        AppSettings.isFirstLaunch = true
    }

}
