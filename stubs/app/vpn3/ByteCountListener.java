// Stand-in for the OpenVPN engine's byte-count listener (VpnStatus.ByteCountListener), under the
// name and package the app's BaseVpnService uses (app.vpn3), for running under Robolectric without
// a tunnel. Nothing here is the app's own.
package app.vpn3;

public interface ByteCountListener {
    /** Totals in and out, and what came in and went out since the last call, in bytes. */
    void updateByteCount(long in, long out, long diffIn, long diffOut);
}
