// Stand-in for okio's private AsyncTimeout Watchdog thread, only as started by app/support/SupportUtils.kt; no logic runs here.
package streams;

public class WatchdogThread extends Thread {
    /**
     * Not a daemon here, unlike okio's watchdog, which is.
     */
    public WatchdogThread(String name) {
        super(name);
    }
}
