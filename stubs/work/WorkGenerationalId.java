// Stand-in for WorkManager's WorkGenerationalId (newer than the served work-runtime 2.7.1), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package work;

/**
 * Holds no work id or generation, unlike WorkManager's.
 */
public class WorkGenerationalId {
}
