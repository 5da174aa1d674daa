// Stand-in for OkHttp's Http2Connection.ReaderRunnable (obfuscated name), only as used by app/vpn/DispatchLambda.kt; no logic runs here.
package t9;

public class j_2 {
    /** The connection it reads for. */
    public n_2 b;
}
