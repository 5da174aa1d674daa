/*
 * Runs PingHostCoroutine on the IO dispatcher, so the blocking ping stays off the caller's thread.
 * The result is a rounded time or null.
 */
package app.prefs;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PingUtils {
    public static Object pingHost(String host, Continuation<? super Double> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new PingHostCoroutine(host, null), continuation);
    }
}
