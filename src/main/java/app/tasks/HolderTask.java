/*
 * Runnable that defers one static v6_2 call on a captured holder: a for variant 0, b for variant
 * 1, and c for any other value.
 */
package app.tasks;

import com.inmobi.media.v6_2;

public final class HolderTask implements Runnable {
    public final v6_2 holder;
    public final int variant;

    public HolderTask(v6_2 holder, int variant) {
        this.holder = holder;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                v6_2.a(holder);
                break;
            case 1:
                v6_2.b(holder);
                break;
            default:
                v6_2.c(holder);
                break;
        }
    }
}
