/*
 * Runnable that defers one static ec call on a captured target: b for variant 0, c for variant 1,
 * and a for any other value.
 */
package app.tasks;

import com.inmobi.media.ec;

public final class MediaTask implements Runnable {
    public final ec target;
    public final int variant;

    public MediaTask(ec target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                ec.b(target);
                break;
            case 1:
                ec.c(target);
                break;
            default:
                ec.a(target);
                break;
        }
    }
}
