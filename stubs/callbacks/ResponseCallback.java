// Stand-in for OkHttp's trailers lambda that Exchange sets on its response builder (R8-merged, kind 12; obfuscated name), only as built by app/network/Exchange.kt; no logic runs here.
package callbacks;

public class ResponseCallback {
    public ResponseCallback(Object exchange, int kind) {
    }
}
