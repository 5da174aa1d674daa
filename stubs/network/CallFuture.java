// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture (private; obfuscated name), only as built by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package network;

import java.util.concurrent.CompletableFuture;

public class CallFuture extends CompletableFuture<Object> {
    public CallFuture(ApiCall call) {
    }
}
