// Stand-in for OkHttp's Response.Builder with its internal exchange and trailers callback (obfuscated name), only as used by app/network/Exchange.kt; no logic runs here.
package http;

public class Response {
    public Object exchange;
    public Object callback;
}
