// Stand-in for OkHttp's RealConnection as its Exchange copy calls it (obfuscated name; connectionFailed = the internal trackFailure), only as called by app/network/Exchange.kt; no logic runs here.
package connections;

import java.io.IOException;

public class RealConnection {
    public void connectionFailed(Call call, IOException e) {
    }
}
