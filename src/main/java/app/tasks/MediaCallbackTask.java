/*
 * Runnable that defers one static l9_2 call on a captured target, chosen by variant: c for 0, b
 * for 1, a for 2, and e for any other value.
 */
package app.tasks;

import com.inmobi.media.l9_2;

public final class MediaCallbackTask implements Runnable {
    public final l9_2 target;
    public final int variant;

    public MediaCallbackTask(l9_2 target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                l9_2.c(target);
                break;
            case 1:
                l9_2.b(target);
                break;
            case 2:
                l9_2.a(target);
                break;
            default:
                l9_2.e(target);
                break;
        }
    }
}
