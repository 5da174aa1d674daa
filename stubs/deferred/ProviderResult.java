// Stand-in for firebase-components' Provider (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package deferred;

public interface ProviderResult {
    Object get();
}
