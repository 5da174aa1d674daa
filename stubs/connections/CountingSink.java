// Stand-in for OkHttp's Exchange.RequestBodySink (inner class of the library's own Exchange; obfuscated name), only as built by app/network/Exchange.kt; no logic runs here.
package connections;

import okio.ForwardingSink;
import okio.Sink;

public class CountingSink extends ForwardingSink {
    public CountingSink(Object exchange, Sink delegate, long contentLength) {
        super(delegate);
    }
}
