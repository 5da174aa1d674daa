// Stand-in for the OpenVPN engine's service (de.blinkt.openvpn.core.OpenVPNService), for running
// under Robolectric without a tunnel. No process is started and no interface is established: a
// start reports CONNECTING, then CONNECTED, then byte counts every second, and a stop reports
// DISCONNECTED.
//
// The app's own members of its service (its fork of the engine) are real code: V (state), W
// (remaining ms of a free user), X (the free user's countdown VpnTimer), P (the elapsed-time
// VpnTimer), Q (connect start), S (excluded apps), t(long) (duration text), t/v/u/z (the fields its
// "updateRemainingTime" receiver, ConnectionEventReceiver type 5, keeps), updateTimer()/j(), F.
//
// Starting a connection (no caller in the app yet, so this stand-in defines it):
//   new Intent(context, OpenVPNService.class)
//       .putExtra("config", "<the server's .ovpn text>")    // required
//       .putExtra("server_name", "Germany")                  // optional, for the log
//       .putExtra("remaining_time", 1800000L)                // optional: a free user's ms left;
//                                                            // 0 for premium (no countdown)
//   context.startService(intent)
// Without "remaining_time", W keeps its value (see updateTimer()); the user counts as free when
// W > 0. A new start while connected replaces the connection.
// Stopping: OpenVPNService.instance.stopVPN(false), or startService with action ACTION_STOP, or
// stopService(new Intent(context, OpenVPNService.class)).
//
// Broadcasts (LocalBroadcastManager, action "connectionState", as ConnectionEventReceiver reads):
//   state changes: "state" = "CONNECTING" | "CONNECTED" | "DISCONNECTED";
//   every second while connected, no "state": "duration" ("00:01:05"), "lastPacketReceive" ("0"),
//   "byteIn" ("↓ 10.2 MB - 160.0 KB/s"), "byteOut" ("↑ 1.9 MB - 30.0 KB/s").
package de.blinkt.openvpn.core;

import app.vpn.ConnectionEventReceiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.vpn3.ServiceBinder;
import app.vpn3.TimerStarter;

public class OpenVPNService extends VpnService {
    private static final String TAG = "OpenVPNService";

    /** Action of a start Intent that stops the running connection instead. */
    public static final String ACTION_STOP = "de.blinkt.openvpn.STOP";
    /** Extras of the start Intent. */
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_SERVER_NAME = "server_name";
    public static final String EXTRA_REMAINING_TIME = "remaining_time";
    /** The broadcast the app's screens listen to. */
    public static final String BROADCAST_ACTION = "connectionState";
    /** Delay between CONNECTING and CONNECTED. */
    public static final long CONNECT_DELAY_MS = 1500L;

    /** The app's receiver of the remaining time (app/vpn/ConnectionEventReceiver type 5). */
    private final ConnectionEventReceiver remainingTimeReceiver = new ConnectionEventReceiver(this, 5);

    /** The running service, if any. */
    public static OpenVPNService instance;

    // ---- the app's own members ----

    /** The last state reported: "CONNECTING", "CONNECTED" or "DISCONNECTED". */
    public static String V = "DISCONNECTED";

    /** The remaining time of a free user's session, in ms, that the running VPN counts down. */
    public static long W;

    /** The free user's countdown (a VpnTimer started by TimerStarter kind 0), while connected. */
    public static CountDownTimer X;

    /** Packages left out of the tunnel (split tunnelling); the app refills it. */
    public static final Set<String> S = Collections.synchronizedSet(new LinkedHashSet<>());

    /** The last duration text made by t(long). */
    public static String lastDuration = "00:00:00";

    /** The elapsed-time timer (a VpnTimer started by TimerStarter kind 1), while connected. */
    public CountDownTimer P;

    /** When the connection came up (System.currentTimeMillis(), as VpnTimer reads it). */
    public long Q;

    /** Remaining ms last received on "updateRemainingTime". */
    public long t;
    /** Remaining ms at the last re-anchor (0: none yet). */
    public long v;
    /** When that re-anchor happened (System.currentTimeMillis()). */
    public long u;
    /** Whether the expiry of the current remaining time was already handled. */
    public boolean z;

    /** The service's handler on the main looper: connection steps, ticks and timers run on it. */
    public final Handler F = new Handler(Looper.getMainLooper());

    // ---- the connection (stand-in) ----

    private String serverName;
    private boolean running;
    private long connectedAt;        // SystemClock.elapsedRealtime() at CONNECTED
    private long lastTickAt;
    private long bytesIn;
    private long bytesOut;

    private final Runnable onConnected = this::connected;
    private final Runnable tick = this::tick;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the app's own: the remaining time the app changes reaches the service
        LocalBroadcastManager.getInstance(this).registerReceiver(remainingTimeReceiver, new IntentFilter("updateRemainingTime"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent only returns here; ics-openvpn reconnects its last-connected or always-on
        // profile instead.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (ACTION_STOP.equals(intent.getAction())) {
            stopVPN(false);
            return START_NOT_STICKY;
        }
        String config = intent.getStringExtra(EXTRA_CONFIG);
        if (running) {
            endConnection();
        }
        if (config == null || config.trim().isEmpty()) {
            VpnStatus.logWarning("No OpenVPN config given; not connecting");
            setState("DISCONNECTED", ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        long remaining = intent.getLongExtra(EXTRA_REMAINING_TIME, -1L);
        if (remaining >= 0) {
            W = remaining;
        }
        serverName = intent.getStringExtra(EXTRA_SERVER_NAME);
        running = true;
        VpnStatus.logInfo("Connecting to " + (serverName != null ? serverName + " " : "") + remoteOf(config));
        setState("CONNECTING", ConnectionStatus.LEVEL_CONNECTING);
        F.postDelayed(onConnected, CONNECT_DELAY_MS);
        // ics-openvpn returns START_STICKY here, so the system restarts a killed service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return new ServiceBinder(this);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remainingTimeReceiver);
        if (running) {
            endConnection();
            setState("DISCONNECTED", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Ends the connection and the service. */
    public boolean stopVPN(boolean replaceConnection) {
        boolean wasRunning = running;
        endConnection();
        if (wasRunning) {
            setState("DISCONNECTED", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        if (!replaceConnection) {
            stopSelf();
        }
        return wasRunning;
    }

    /** Takes the remaining time the app holds now (after time was added). */
    public static void updateTimer() {
        W = HomeFragment.Companion.getRemainingTime().getValue();
        // A running countdown restarts from the new remaining time.
        OpenVPNService service = instance;
        if (service != null && X != null) {
            X.cancel();
            X = null;
            service.F.post(new TimerStarter(service, 0));
        }
    }

    /** The same as updateTimer() (the name some of the app's files use). */
    public static void j() {
        updateTimer();
    }

    /** Formats a duration in ms as "HH:MM:SS" and records it in lastDuration. */
    public static String t(long ms) {
        long s = Math.max(0L, ms) / 1000L;
        String text = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
        lastDuration = text;
        return text;
    }

    // ---- internals ----

    private void connected() {
        if (!running) {
            return;
        }
        Q = System.currentTimeMillis();
        connectedAt = SystemClock.elapsedRealtime();
        lastTickAt = connectedAt;
        bytesIn = 0;
        bytesOut = 0;
        List<String> excluded;
        synchronized (S) {
            excluded = new ArrayList<>(S);
        }
        // A real engine would leave these packages out of the tunnel.
        VpnStatus.logInfo("Excluded apps: " + excluded);
        Log.i(TAG, "Connected to " + serverName + "; excluded apps " + excluded);
        setState("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
        if (W > 0) {
            F.post(new TimerStarter(this, 0));
        }
        F.post(new TimerStarter(this, 1));
        F.postDelayed(tick, 1000L);
    }

    private void tick() {
        if (!running) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long dt = Math.max(0L, now - lastTickAt);
        lastTickAt = now;
        long second = (now - connectedAt) / 1000L;
        // Download 150-230 KB/s and upload 25-35 KB/s, stepping with the connected second.
        long inRate = 150_000L + 20_000L * (second % 5);
        long outRate = 25_000L + 5_000L * (second % 3);
        // The traffic is generated, not measured. At second 7 with dt 1000, inDiff = 190000 and
        // outDiff = 30000. The engine reports the tunnel's real counts.
        long inDiff = inRate * dt / 1000L;
        long outDiff = outRate * dt / 1000L;
        bytesIn += inDiff;
        bytesOut += outDiff;
        long perSecond = Math.max(dt, 1L);

        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("duration", t(now - connectedAt));
        intent.putExtra("lastPacketReceive", "0");
        intent.putExtra("byteIn", "↓ " + bytes(bytesIn) + " - " + bytes(inDiff * 1000L / perSecond) + "/s");
        intent.putExtra("byteOut", "↑ " + bytes(bytesOut) + " - " + bytes(outDiff * 1000L / perSecond) + "/s");
        send(intent);
        VpnStatus.updateByteCount(bytesIn, bytesOut, inDiff, outDiff);
        F.postDelayed(tick, 1000L);
    }

    /** Stops the steps, the ticks and both timers; reports nothing. */
    private void endConnection() {
        running = false;
        F.removeCallbacks(onConnected);
        F.removeCallbacks(tick);
        if (X != null) {
            X.cancel();
            X = null;
        }
        if (P != null) {
            P.cancel();
            P = null;
        }
    }

    private void setState(String state, ConnectionStatus level) {
        V = state;
        VpnStatus.updateStateString(state, serverName != null ? serverName : "", level);
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("state", state);
        send(intent);
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /** "host port" of the config's first "remote" line, or "" if none. */
    private static String remoteOf(String config) {
        for (String line : config.split("\n")) {
            String l = line.trim();
            if (l.startsWith("remote ")) {
                return l.substring(7).trim();
            }
        }
        return "";
    }

    /** Bytes as "512 B", "3.4 KB", "10.2 MB" or "1.1 GB" (1024-based). */
    static String bytes(long n) {
        if (n < 1024L) {
            return n + " B";
        }
        double v = n / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (v >= 1024.0 && i < units.length - 1) {
            v /= 1024.0;
            i++;
        }
        return String.format(Locale.US, "%.1f %s", v, units[i]);
    }
}
