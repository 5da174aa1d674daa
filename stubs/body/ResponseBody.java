// Stand-in for OkHttp's RealResponseBody(contentType, contentLength, source) (R8-merged: the last argument is its kind; obfuscated name), only as built by app/network/Exchange.kt; no logic runs here.
package body;

import okio.BufferedSource;

public class ResponseBody {
    public ResponseBody(String contentType, long contentLength, BufferedSource source, int kind) {
    }
}
