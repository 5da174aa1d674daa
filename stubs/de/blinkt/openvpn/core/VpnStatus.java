// Stand-in for the OpenVPN engine's status hub (de.blinkt.openvpn.core.VpnStatus), for running
// under Robolectric without a tunnel: a log cache (optionally written to a file by LogFileHandler),
// the last state and byte counts, and the state/byte-count listeners. None of it is the app's own.
// Field names a, i, r are the ones the app's inlined copy of initLogCache (LogWriterInitCoroutine,
// through the alias c_2) uses: the log buffer, the writer thread and its handler.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.vpn3.ByteCountListener;
import app.vpn3.StateListener;

public class VpnStatus {
    private static final String TAG = "VpnStatus";
    /** Entries kept in the log buffer. */
    public static final int MAX_LOG = 1000;

    /** The log buffer, oldest first. */
    public static final LinkedList<LogItem> a = new LinkedList<>();
    /** The log writer's thread ("LogFileWriter"), once initLogCache ran. */
    public static HandlerThread i;
    /** The log writer (a LogFileHandler on thread i), once initLogCache ran. */
    public static Handler r;

    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new ArrayList<>();
    private static String lastState = "DISCONNECTED";
    private static String lastMessage = "";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static long lastIn;
    private static long lastOut;

    protected VpnStatus() {}

    /** Starts the log writer thread and has it write the log into dir. */
    public static synchronized void initLogCache(File dir) {
        i = new HandlerThread("LogFileWriter", Thread.MIN_PRIORITY);
        i.start();
        r = new LogFileHandler(i.getLooper());
        r.sendMessage(r.obtainMessage(LogFileHandler.LOG_INIT, dir));
    }

    public static void logDebug(String message) { log(LogItem.DEBUG, message); }
    public static void logInfo(String message) { log(LogItem.INFO, message); }
    public static void logWarning(String message) { log(LogItem.WARNING, message); }
    public static void logError(String message) { log(LogItem.ERROR, message); }

    /** Adds a message to the buffer (and to the log file, if the writer runs). */
    public static void log(int level, String message) {
        // No log listeners are told of the item, unlike ics-openvpn's VpnStatus, which passes each
        // new item to its LogListeners.
        LogItem item = new LogItem(level, message);
        synchronized (a) {
            a.add(item);
            while (a.size() > MAX_LOG) {
                a.removeFirst();
            }
        }
        Log.println(level == LogItem.ERROR ? Log.ERROR : level == LogItem.WARNING ? Log.WARN : Log.INFO, TAG, String.valueOf(message));
        Handler writer = r;
        if (writer != null) {
            writer.sendMessage(writer.obtainMessage(LogFileHandler.LOG_MESSAGE, item));
        }
    }

    /** A copy of the log buffer. */
    public static LogItem[] getLogBuffer() {
        synchronized (a) {
            return a.toArray(new LogItem[0]);
        }
    }

    /** Records a state change and tells the state listeners. */
    public static synchronized void updateStateString(String state, String message, ConnectionStatus level) {
        lastState = state;
        lastMessage = message == null ? "" : message;
        lastLevel = level;
        logInfo("State: " + state + (lastMessage.isEmpty() ? "" : " (" + lastMessage + ")"));
        for (StateListener l : new ArrayList<>(stateListeners)) {
            l.updateState(state, lastMessage, level);
        }
    }

    /** Records the byte counts and tells the byte-count listeners. */
    public static synchronized void updateByteCount(long in, long out, long diffIn, long diffOut) {
        lastIn = in;
        lastOut = out;
        for (ByteCountListener l : new ArrayList<>(byteCountListeners)) {
            l.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    /** Adds a listener; it is told the current state at once. */
    public static synchronized void addStateListener(StateListener l) {
        if (!stateListeners.contains(l)) {
            stateListeners.add(l);
            l.updateState(lastState, lastMessage, lastLevel);
        }
    }

    public static synchronized void removeStateListener(StateListener l) { stateListeners.remove(l); }

    /** Adds a listener; it is told the current counts at once. */
    public static synchronized void addByteCountListener(ByteCountListener l) {
        if (!byteCountListeners.contains(l)) {
            byteCountListeners.add(l);
            l.updateByteCount(lastIn, lastOut, 0, 0);
        }
    }

    public static synchronized void removeByteCountListener(ByteCountListener l) { byteCountListeners.remove(l); }

    public static String getLastState() { return lastState; }

    public static ConnectionStatus getLastLevel() { return lastLevel; }
}
