// Stand-in for kotlinx-coroutines-android's HandlerContext (internal in the library; obfuscated name), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package dispatch;

import android.os.Handler;

public class CoroutineContext {
    public Handler handler;
}
