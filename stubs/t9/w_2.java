// Stand-in for OkHttp's Http2Stream (obfuscated name), only as used by app/vpn/DispatchLambda.kt; no logic runs here.
package t9;

import java.io.IOException;

public class w_2 {
    /** writeBytesMaximum. */
    public long f;

    /** close(errorCode, cause). */
    public void c(int errorCode, IOException cause) throws IOException {
    }
}
