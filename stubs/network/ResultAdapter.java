// Stand-in for Retrofit's CallAdapter as a merged copy sees it (raw; obfuscated name), only as implemented by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package network;

import java.lang.reflect.Type;

public interface ResultAdapter {
    Type responseType();

    Object adapt(ApiCall call);
}
