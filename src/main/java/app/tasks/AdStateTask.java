/*
 * Runnable that defers one static o6_2 call on a captured instance: B for variant 0, z for 1, and
 * A for every other value.
 */
package app.tasks;

import com.inmobi.media.o6_2;

public final class AdStateTask implements Runnable {
    public final o6_2 ad;
    public final int variant;

    public AdStateTask(o6_2 ad, int variant) {
        this.ad = ad;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                o6_2.B(ad);
                break;
            case 1:
                o6_2.z(ad);
                break;
            default:
                o6_2.A(ad);
                break;
        }
    }
}
