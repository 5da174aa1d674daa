// Stand-in for okio's AsyncTimeout queue internals (private in okio: the watchdog lock and condition, the queue head, each node's next, timeoutAt and state), only as used by app/support/SupportUtils.kt; no logic runs here.
package streams;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeout extends okio.Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    public static AsyncTimeout head;

    public AsyncTimeout next;
    public long timeoutAt;
    public int state;
}
