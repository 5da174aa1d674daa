/*
 * Routes Android broadcasts to one target chosen by type: VPN status and traffic to the connection
 * screen (0) or home screen (1), battery and storage constraint trackers (2), a connection starter
 * (3), a one-shot connectivity watch (4), remaining-time updates for OpenVPNService (5), and Orbot
 * status replies (any other value). The target is held untyped and cast inside each branch, so
 * whoever builds the receiver must pair the type with an object of the matching class or the cast
 * throws. Types 0 and 1 read string extras such as elapsed_time, byteIn and state, push them into
 * views and view models, and catch exceptions so onReceive never throws from there. Type 4 is
 * armed through registerConnectivityReceiver and unregisters itself once a connected network
 * appears.
 */
package app.vpn

import ads2.AdsConfig
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.Log
import androidx.work.Logger
import app.vpn2.UiHelpers
import app.constraints.BatteryChargingTracker
import app.constraints.BatteryNotLowTracker
import app.constraints.ConstraintTracker
import app.constraints.StorageNotLowTracker
import app.context.ContextHolder
import app.orbot.OrbotConnector
import app.starter.ConnectionStarter
import app.timer.TimerManager
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.connection.ConnectionFragment
import com.example.safevpn.ui.home.fragment.HomeFragment
import com.google.firebase.iid.FirebaseInstanceId
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.c_2

// One receiver shared by several targets; type selects how target handles the broadcast.
class ConnectionEventReceiver(var target: Any?, val type: Int) : BroadcastReceiver() {
    /**
     * With no target, type 4 does nothing on receive until target is set to a ContextHolder.
     */
    constructor() : this(null, 4)

    /**
     * Casts target to ContextHolder, so it must be set first; the registration is what later lets
     * type 4 unregister this same instance.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered")
        }
        (target as ContextHolder).getContext().registerReceiver(this, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    /**
     * Types 2 to 5 have no catch, so a target of the wrong class or a failing call there
     * propagates out of onReceive.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            0 -> {
                val connectionFragment = target as ConnectionFragment
                try {
                    // The elapsed time goes to both the timer text and the view model copy; if
                    // binding is null the outer catch ends this block and the state update below
                    // is skipped.
                    val elapsedTimeStr = intent.getStringExtra("elapsed_time")
                    if (elapsedTimeStr != null) {
                        Log.i("checkTimer", "observeTimer3: $elapsedTimeStr")
                        connectionFragment.binding!!.timerText.text = elapsedTimeStr
                        connectionFragment.serviceViewModel.elapsedTime = elapsedTimeStr
                    }
                    val duration = intent.getStringExtra("duration")
                    val lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                    val byteIn = intent.getStringExtra("byteIn")
                    val byteOut = intent.getStringExtra("byteOut")
                    // Traffic is forwarded here only when all four extras are present; the second
                    // block below covers partial intents.
                    if (duration != null && lastPacketReceive != null && byteIn != null && byteOut != null) {
                        connectionFragment.updateTrafficSpeed(duration, lastPacketReceive, byteIn, byteOut)
                    }
                    Log.e("vpnnn", "change server  = " + intent.getStringExtra("change_server"))
                    val changeServer = intent.getStringExtra("change_server")
                    // Navigation has its own catch so a failure there cannot skip the
                    // forced-disconnect check and state update that follow.
                    try {
                        val activity = connectionFragment.activity
                        if (activity is MainActivity && changeServer != null) {
                            val navController = UiHelpers.findNavController(connectionFragment)
                            if (navController != null) {
                                val entry = navController.currentBackStackEntry
                                // Navigating only while the connection fragment is the current
                                // destination keeps the action valid, since Navigation rejects an
                                // action not defined from the current destination.
                                if (entry != null && entry.destination.id == R.id.connectionFragment) {
                                    navController.navigate(R.id.action_connectionFragment_to_multiViewServerFragment, null, null)
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                        val localizedMessage = throwable.localizedMessage
                        if (localizedMessage != null) {
                            Log.d("TryCatch", localizedMessage)
                        }
                    }
                    // Only the exact string "true" sets the flag; any other value or a missing
                    // extra leaves it unchanged, and nothing here resets it to false.
                    if (intent.getStringExtra("isForceFullyDisconnect") == "true") {
                        HomeFragment.isFirstLaunch = true
                    }
                    Log.e("disconnect", "forecfullDisconnectBroadcase = " + HomeFragment.isFirstLaunch)
                    Log.e("vpnnn", "status = " + intent.getStringExtra("state"))
                    // The state extra is passed even when null, so onVpnStateChanged must accept a
                    // missing state.
                    connectionFragment.onVpnStateChanged(intent.getStringExtra("state"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even if the first block threw, filling missing extras with placeholders: an
                // intent carrying only byteIn "5" yields ("00:00:00", "0", "5", " ").
                try {
                    val duration = intent.getStringExtra("duration")
                    val lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                    val byteIn = intent.getStringExtra("byteIn")
                    val byteOut = intent.getStringExtra("byteOut")
                    connectionFragment.updateTrafficSpeed(
                        duration ?: "00:00:00",
                        lastPacketReceive ?: "0",
                        byteIn ?: " ",
                        byteOut ?: " "
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val homeFragment = target as HomeFragment
                try {
                    val elapsedTimeStr = intent.getStringExtra("elapsed_time")
                    if (elapsedTimeStr != null) {
                        Log.i("checkTimer", "observeTimer3: $elapsedTimeStr")
                        homeFragment.binding!!.timerText.text = elapsedTimeStr
                        homeFragment.connectionViewModel.elapsedTime = elapsedTimeStr
                    }
                    val duration = intent.getStringExtra("duration")
                    val lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                    val byteIn = intent.getStringExtra("byteIn")
                    val byteOut = intent.getStringExtra("byteOut")
                    if (duration != null && lastPacketReceive != null && byteIn != null && byteOut != null) {
                        homeFragment.updateSpeed(duration, lastPacketReceive, byteIn, byteOut)
                    }
                    Log.e("vpnnn", "change server  = " + intent.getStringExtra("change_server"))
                    val changeServer = intent.getStringExtra("change_server")
                    // change_server is passed through as is, including null when the extra is
                    // absent.
                    homeFragment.openNavDestination(changeServer)
                    if (intent.getStringExtra("isForceFullyDisconnect") == "true") {
                        HomeFragment.isFirstLaunch = true
                    }
                    // On expiry the remaining time, or AdsConfig.sessionTimeoutMillis when the
                    // extra is absent, is written to the shared value, to sharedPrefs and to
                    // adIntervalMs before the timer is stopped.
                    if (intent.getBooleanExtra("timeExpired", false)) {
                        val remainingTime = intent.getLongExtra("remaining_time", AdsConfig.sessionTimeoutMillis)
                        HomeFragment.remainingTime.value = remainingTime
                        homeFragment.sharedPrefs.setTime(remainingTime)
                        HomeFragment.adIntervalMs = remainingTime
                        TimerManager.stopTimer()
                        Log.d("HomeFragment", "Time expired - reset remaining time to default")
                    }
                    Log.e("disconnect", "forecfullDisconnectBroadcase = " + HomeFragment.isFirstLaunch)
                    Log.e("vpnnn", "status = " + intent.getStringExtra("state"))
                    homeFragment.onVpnStateChanged(intent.getStringExtra("state"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Same placeholder fallback as type 0, so the home screen also receives a traffic
                // update for intents that lack some extras.
                try {
                    val duration = intent.getStringExtra("duration")
                    val lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                    val byteIn = intent.getStringExtra("byteIn")
                    val byteOut = intent.getStringExtra("byteOut")
                    homeFragment.updateSpeed(
                        duration ?: "00:00:00",
                        lastPacketReceive ?: "0",
                        byteIn ?: " ",
                        byteOut ?: " "
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val constraintTracker = target as ConstraintTracker
                // The tracker's kind picks the constraint: 0 charging, 1 battery not low, anything
                // else storage not low.
                when (constraintTracker.kind) {
                    0 -> {
                        val action = intent.action ?: return
                        Logger.get().debug(BatteryChargingTracker.TAG, "Received $action")
                        // Two actions map to each state, so either power or charging broadcasts
                        // update the tracker; unlisted actions leave it unchanged.
                        when (action) {
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> constraintTracker.setState(false)
                            "android.os.action.DISCHARGING" -> constraintTracker.setState(false)
                            "android.os.action.CHARGING" -> constraintTracker.setState(true)
                            "android.intent.action.ACTION_POWER_CONNECTED" -> constraintTracker.setState(true)
                        }
                    }
                    1 -> {
                        // A broadcast with no action is ignored before logging.
                        if (intent.action == null) {
                            return
                        }
                        Logger.get().debug(BatteryNotLowTracker.TAG, "Received " + intent.action)
                        val action = intent.action
                        if (action != null) {
                            when (action) {
                                "android.intent.action.BATTERY_LOW" -> constraintTracker.setState(false)
                                "android.intent.action.BATTERY_OKAY" -> constraintTracker.setState(true)
                            }
                        }
                    }
                    else -> {
                        // Storage broadcasts without an action are ignored; other unlisted actions
                        // also leave the state as it was.
                        if (intent.action == null) {
                            return
                        }
                        Logger.get().debug(StorageNotLowTracker.TAG, "Received " + intent.action)
                        val action = intent.action
                        if (action != null) {
                            when (action) {
                                "android.intent.action.DEVICE_STORAGE_OK" -> constraintTracker.setState(true)
                                "android.intent.action.DEVICE_STORAGE_LOW" -> constraintTracker.setState(false)
                            }
                        }
                    }
                }
            }
            3 -> {
                val connectionStarter = target as ConnectionStarter
                // Every broadcast delivered to type 3 starts the connection; the action is not
                // checked.
                connectionStarter.start()
            }
            4 -> {
                val contextHolder = target as ContextHolder?
                if (contextHolder != null) {
                    // If the service is missing or no network is connected, the receiver stays
                    // registered and waits for the next connectivity change.
                    val connectivityManager = contextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                            Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.")
                        }
                        FirebaseInstanceId.c(target as ContextHolder, 0L)
                        (target as ContextHolder).getContext().unregisterReceiver(this)
                        target = null
                    }
                }
            }
            5 -> {
                // Only updateRemainingTime broadcasts are handled; a missing remaining_time extra
                // reads as 0.
                if ("updateRemainingTime" == intent.action) {
                    val newRemaining = intent.getLongExtra("remaining_time", 0L)
                    val now = System.currentTimeMillis()
                    val openVPNService = target as OpenVPNService
                    // The previous t is kept before overwriting so the new value can be compared
                    // with it.
                    val previousRemaining = openVPNService.t
                    openVPNService.t = newRemaining
                    // When v is still 0, or the new time exceeds the previous one (600000 after
                    // 300000), v and u are re-based to the new value and the current time; a
                    // smaller value only updates t.
                    if (openVPNService.v == 0L) {
                        openVPNService.v = newRemaining
                        openVPNService.u = now
                    } else if (newRemaining > previousRemaining) {
                        openVPNService.v = newRemaining
                        openVPNService.u = now
                        // z is cleared only on an increase, not on the first value.
                        openVPNService.z = false
                    }
                }
            }
            else -> {
                // Only Orbot STATUS broadcasts are handled; all other actions are ignored.
                if (TextUtils.equals(intent.action, "org.torproject.android.intent.action.STATUS")) {
                    val orbotConnector = target as OrbotConnector
                    for (listener in orbotConnector.listeners) {
                        val builder = StringBuilder()
                        // extras is dereferenced with !!, so a STATUS broadcast without extras
                        // throws here.
                        for (key in intent.extras!!.keySet()) {
                            val value = intent.extras!!.get(key)
                            builder.append(key + " - '" + (if (value == null) "null" else value.toString()) + "'")
                        }
                        c_2.e("Got Orbot status: $builder")
                    }
                    val status = intent.getStringExtra("org.torproject.android.intent.extra.STATUS")
                    if (TextUtils.equals(status, "ON")) {
                        // A missing port extra falls back to 9050, and a null or empty host falls
                        // back to 127.0.0.1.
                        val socksPort = intent.getIntExtra("org.torproject.android.intent.extra.SOCKS_PROXY_PORT", 9050)
                        var socksHost = intent.getStringExtra("org.torproject.android.intent.extra.SOCKS_PROXY_HOST")
                        if (TextUtils.isEmpty(socksHost)) {
                            socksHost = "127.0.0.1"
                        }
                        for (listener in orbotConnector.listeners) {
                            val client = listener.client
                            // The pending timeout callback is removed before connecting, then the
                            // listener is dropped from the singleton so it is not connected again.
                            client.handler.removeCallbacks(client.timeoutCheck)
                            client.connect(socksHost, 3, socksPort.toString(), false)
                            OrbotConnector.getInstance().removeListener(listener)
                        }
                    } else if (TextUtils.equals(status, "STARTS_DISABLED")) {
                        for (listener in orbotConnector.listeners) {
                            c_2.o("Orbot integration for external applications is disabled. Waiting %ds before connecting to the default port. Enable external app integration in Orbot or use Socks v5 config instead of Orbot to avoid this delay.")
                        }
                    }
                }
            }
        }
    }
}
