// Stand-in for an unidentified library class (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package lists;

public class ListHolder {
    public Object updater;
    public Object key;
}
