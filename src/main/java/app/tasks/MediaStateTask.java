/*
 * Runnable that defers a static s_2 call with a z5_2 holder and an Ib event. Variant 0 calls s_2.b
 * and any other value calls s_2.d.
 */
package app.tasks;

import com.inmobi.media.Ib;
import com.inmobi.media.s_2;
import com.inmobi.media.z5_2;

public final class MediaStateTask implements Runnable {
    public final z5_2 holder;
    public final Ib event;
    public final int variant;

    public MediaStateTask(z5_2 holder, Ib event, int variant) {
        this.holder = holder;
        this.event = event;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                s_2.b(holder, event);
                break;
            default:
                s_2.d(holder, event);
                break;
        }
    }
}
