// Stand-in for Retrofit's Callback as a merged copy sees it (raw; obfuscated name), only as implemented by app/dalnobex/CallbackWrapper.kt and app/dalnobex/CapacityConfig; no logic runs here.
package network;

import retrofit2.Response;

public interface ResultCallback {
    void onResponse(ApiCall call, Response<?> response);

    void onFailure(ApiCall call, Throwable t);
}
