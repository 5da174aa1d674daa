// Stand-in for Crashlytics' report thread (Session.Event.Application.Execution.Thread; obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package crash;

import java.util.List;

public class ThreadInfo {
    public ThreadInfo(String name, int importance, List<?> frames) {
    }
}
