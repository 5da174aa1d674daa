/*
 * Runnable that passes a stored byte to one of two static handlers when run.
 */
package app.tasks;

import com.inmobi.media.A0_2;
import com.inmobi.media.B0_2;
import com.inmobi.media.ge;

public final class ByteTask implements Runnable {
    public final Object consumer;
    public final byte value;
    public final int kind;

    public ByteTask(Object consumer, byte value, int kind) {
        this.consumer = consumer;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 casts the consumer to B0_2 for A0_2.a. Any other kind casts it to ge, so a
        // mismatched consumer fails with ClassCastException only when the task runs.
        switch (kind) {
            case 0:
                A0_2.a((B0_2) consumer, value);
                break;
            default:
                ge.a((ge) consumer, value);
                break;
        }
    }
}
