// Stand-in for Retrofit's Call as a merged copy sees it (raw; obfuscated name), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package network;

public interface ApiCall {
    void enqueue(ResultCallback callback);
}
