// Stand-in for firebase-components' OptionalProvider (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package providers;

import deferred.ProviderResult;

public class OnceProvider {
    public static final ProviderResult EMPTY = () -> null;

    public volatile ProviderResult delegate = EMPTY;
    public Handler handler;

    public interface Handler {
        void handle(ProviderResult result);
    }
}
