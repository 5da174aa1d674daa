// Stand-in for an unidentified library class (obfuscated name; not the app's SharedPrefs), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package coroutines;

import contexts.CoroutineContext;

public class ContextHolder {
    public void applyContext(CoroutineContext context) {
    }
}
