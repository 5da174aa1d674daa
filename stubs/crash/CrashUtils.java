// Stand-in for Crashlytics' CommonUtils (streamToString as readStream, closeOrLog as closeQuietly; obfuscated name), only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package crash;

import java.io.Closeable;
import java.io.InputStream;

public final class CrashUtils {
    private CrashUtils() {
    }

    /**
     * Always gives "{}" and leaves the stream unread; Crashlytics' streamToString returns the
     * stream's text.
     */
    public static String readStream(InputStream stream) {
        return "{}";
    }

    public static void closeQuietly(Closeable closeable, String message) {
    }
}
