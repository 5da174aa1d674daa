// Stand-in for Firebase datatransport's Priority enum, only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package priorities;

public enum Priority {
    HIGHEST
}
