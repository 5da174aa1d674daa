// Stand-in for an unidentified library type (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package contexts;

public interface CoroutineContext {
}
