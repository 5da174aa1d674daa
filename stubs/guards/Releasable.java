// Stand-in for an unidentified library's releasable guard (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package guards;

public interface Releasable {
    void release();
}
