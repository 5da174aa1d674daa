// Stand-in for an unidentified library's event router (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package events;

public class EventRouter {
    public void dispatch(Object key, Object value) {
    }
}
