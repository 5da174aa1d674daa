// Stand-in for play-services-tasks' internal Task implementation (obfuscated name, not public API), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package threads;

public class ResultHolder {
    public void setResult(Object result) {
    }

    public void setException(Exception e) {
    }
}
