/*
 * Runnable that defers one static m6_2 call on a captured instance: e for variant 0, b for 1, c
 * for 2, and d for any other value.
 */
package app.tasks;

import com.inmobi.media.m6_2;

public final class NativeAdTask implements Runnable {
    public final m6_2 ad;
    public final int variant;

    public NativeAdTask(m6_2 ad, int variant) {
        this.ad = ad;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                m6_2.e(ad);
                break;
            case 1:
                m6_2.b(ad);
                break;
            case 2:
                m6_2.c(ad);
                break;
            default:
                m6_2.d(ad);
                break;
        }
    }
}
