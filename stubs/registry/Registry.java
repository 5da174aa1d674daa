// Stand-in for Firebase datatransport's TransportRuntime (obfuscated names), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package registry;

public class Registry {
    private static final Registry INSTANCE = new Registry();

    public final RequestScheduler scheduler = new RequestScheduler();

    public static Registry getInstance() {
        return INSTANCE;
    }

    public static class RequestScheduler {
        public void schedule(RequestConfig config, int attempt) {
        }
    }
}
