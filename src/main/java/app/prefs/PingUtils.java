package app.prefs;

import scheduling.CoroutineDispatcher;
import scheduling.DispatcherProvider;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

import lambdas.SuspendLambda;

public final class PingUtils {
    /**
     * Moves the blocking ping process onto the IO dispatcher. The caller resumes with the rounded
     * time or null.
     */
    public static Object pingHost(String str, SuspendLambda continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        return CoroutineLauncher.withContext(DispatcherProvider.IO, new PingHostCoroutine(str, null), continuation);
    }
}
