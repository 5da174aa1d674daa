/*
 * Runnable that defers a static v6_2 call with a holder and two strings, passed in the order they
 * were stored.
 */
package app.tasks;

import com.inmobi.media.v6_2;

public final class TwoStringTask implements Runnable {
    public final v6_2 holder;
    public final String first;
    public final String second;
    public final int variant;

    public TwoStringTask(v6_2 holder, String first, String second, int variant) {
        this.holder = holder;
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    public final void run() {
        // Variants 0 through 4 map to b, f, d, e and a in that order, so a variant number does not
        // match a method's letter position. Any other value, negatives included, calls c.
        switch (variant) {
            case 0:
                v6_2.b(holder, first, second);
                break;
            case 1:
                v6_2.f(holder, first, second);
                break;
            case 2:
                v6_2.d(holder, first, second);
                break;
            case 3:
                v6_2.e(holder, first, second);
                break;
            case 4:
                v6_2.a(holder, first, second);
                break;
            default:
                v6_2.c(holder, first, second);
                break;
        }
    }
}
