// Stand-in for WorkManager's WorkerWrapper (its result future, whose value field is package-private), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package work;

public class AdLayoutType {
    public ResultFuture future;

    public static class ResultFuture {
        public volatile Object value;
    }
}
