// Stand-in for OkHttp's Exchange.ResponseBodySource (inner class of the library's own Exchange; obfuscated name), only as built by app/network/Exchange.kt; no logic runs here.
package connections;

import okio.ForwardingSource;
import okio.Source;

public class CountingSource extends ForwardingSource {
    public CountingSource(Object exchange, Source delegate, long contentLength) {
        super(delegate);
    }
}
