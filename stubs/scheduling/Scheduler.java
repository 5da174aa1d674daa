// Stand-in for WorkManager's TimeLimiter (newer than the served work-runtime 2.7.1), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package scheduling;

import work.TokenHolder;

public class Scheduler {
    public Launcher launcher;

    public interface Launcher {
        void stopWork(TokenHolder token, int stopReason);
    }
}
