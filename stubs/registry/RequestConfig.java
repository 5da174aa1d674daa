// Stand-in for Firebase datatransport's TransportContext (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package registry;

import priorities.Priority;

public class RequestConfig {
    public RequestConfig withPriority(Priority priority) {
        return this;
    }
}
