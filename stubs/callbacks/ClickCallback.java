// Stand-in for play-services-tasks' internal holder of the task a Tasks.call runnable completes (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package callbacks;

public class ClickCallback {
    public Object result;
}
