// Stand-in for the OpenVPN engine's log entry (de.blinkt.openvpn.core.LogItem), for running under
// Robolectric without a tunnel. Field names are the ones the app's files use (MultiParcelCreator
// kind 19). Nothing here is the app's own.
package de.blinkt.openvpn.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogItem {
    public static final int ERROR = -2;
    public static final int WARNING = 1;
    public static final int INFO = 2;
    public static final int VERBOSE = 3;
    public static final int DEBUG = 4;

    /** Format arguments of the message (or null). */
    public Object[] a;
    /** The message. */
    public String b;
    /** A string resource id for the message (0: none). */
    public int c;
    /** The level: ERROR, WARNING, INFO, VERBOSE or DEBUG. */
    public int d = INFO;
    /** When it was logged (ms). */
    public long e_3 = System.currentTimeMillis();
    /** Verbosity (-1: any). */
    public int f = -1;

    public LogItem() {}

    public LogItem(int level, String message) {
        this.d = level;
        this.b = message;
    }

    /** The message with its arguments filled in. */
    public String getString() {
        // Ignores c; ics-openvpn's getString(Context) formats that resource when it is set.
        if (b == null) {
            return "";
        }
        return a == null || a.length == 0 ? b : String.format(Locale.US, b, a);
    }

    @Override
    public String toString() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(e_3));
        return time + " " + d + " " + getString();
    }
}
