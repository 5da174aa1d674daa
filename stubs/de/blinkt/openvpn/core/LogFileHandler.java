// Stand-in for the OpenVPN engine's log writer (de.blinkt.openvpn.core.LogFileHandler), for running
// under Robolectric without a tunnel. LOG_INIT (obj: the cache dir, may be null) opens
// <dir>/vpnlog.txt and writes the buffered log into it; LOG_MESSAGE (obj: a LogItem) appends one
// line. Nothing here is the app's own. (The app's LogWriterInitCoroutine imports it as
// logging.LogFileHandler.)
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileHandler extends Handler {
    public static final int LOG_INIT = 102;
    public static final int LOG_MESSAGE = 103;
    public static final String LOG_FILE = "vpnlog.txt";

    private File file;

    public LogFileHandler(Looper looper) {
        super(looper);
    }

    /** The file written to, once LOG_INIT was handled with a directory. */
    public File getFile() {
        return file;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == LOG_INIT) {
            if (!(msg.obj instanceof File)) {
                return;
            }
            // This writes plain text to vpnlog.txt. ics-openvpn writes binary items to
            // logcache.dat, and its LOG_INIT reloads them.
            file = new File((File) msg.obj, LOG_FILE);
            StringBuilder all = new StringBuilder();
            for (LogItem item : VpnStatus.getLogBuffer()) {
                all.append(item).append('\n');
            }
            write(all.toString(), false);
        } else if (msg.what == LOG_MESSAGE && msg.obj instanceof LogItem && file != null) {
            write(msg.obj + "\n", true);
        }
    }

    private void write(String text, boolean append) {
        try (FileWriter w = new FileWriter(file, append)) {
            w.write(text);
        } catch (IOException e) {
            Log.w("LogFileHandler", "Cannot write " + file + ": " + e);
        }
    }
}
