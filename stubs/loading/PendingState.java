// Stand-in for WorkManager's AbstractFuture.Cancellation (package-private in the library), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package loading;

public class PendingState {
}
