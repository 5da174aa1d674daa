// Stand-in for OkHttp's RealCall as its Exchange copy calls it (obfuscated name; exchangeFinished = the internal messageDone), only as called by app/network/Exchange.kt; no logic runs here.
package connections;

import java.io.IOException;

public class Call {
    public IOException exchangeFinished(Object exchange, boolean requestDone, boolean responseDone, IOException e) {
        return e;
    }
}
