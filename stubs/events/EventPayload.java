// Stand-in for an unidentified library's event payload (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package events;

public class EventPayload {
    public Object key;
    public Object value;
}
