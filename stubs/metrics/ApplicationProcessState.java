// Stand-in for Firebase Performance's ApplicationProcessState proto enum, only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package metrics;

public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}
