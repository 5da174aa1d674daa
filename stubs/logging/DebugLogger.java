// Stand-in for Lottie's Logger as a merged copy calls it (debug has lost its message; obfuscated name), only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package logging;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void debug() {
    }

    public static void warning(String message) {
    }
}
