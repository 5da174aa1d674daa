// Stand-in for WorkManager's ExecutionListener in its newer form, onExecuted(WorkGenerationalId, boolean), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package work;

public interface StateListener {
    void onStateChanged(WorkGenerationalId id, boolean needsReschedule);
}
