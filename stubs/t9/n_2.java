// Stand-in for OkHttp's Http2Connection (obfuscated name), only as used by app/vpn/DispatchLambda.kt; no logic runs here.
package t9;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class n_2 {
    /** listener. */
    public Listener a;
    /** streams, by id. */
    public final Map<Integer, w_2> b = new LinkedHashMap<>();
    /** connectionName. */
    public String c;
    /** settingsListenerQueue (a TaskQueue). */
    public Object j;
    /** peerSettings. */
    public A_2 q;
    /** writer. */
    public Writer w;

    /** close(connectionCode, streamCode, cause), i.e. failConnection. */
    public void a(int connectionCode, int streamCode, IOException cause) {
    }

    /** Http2Connection.Listener: a is onSettings, c onStream. */
    public abstract static class Listener {
        public void a(n_2 connection, A_2 settings) {
        }

        public abstract void c(w_2 stream) throws IOException;
    }

    /** Http2Writer: a is applyAndAckSettings. */
    public static class Writer {
        public void a(A_2 peerSettings) throws IOException {
        }
    }
}
