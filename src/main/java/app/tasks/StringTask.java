/*
 * Runnable that defers a static v6_2 call with a holder and one string: a for variant 0, b for
 * variant 1, and c for any other value.
 */
package app.tasks;

import com.inmobi.media.v6_2;

public final class StringTask implements Runnable {
    public final v6_2 holder;
    public final String value;
    public final int variant;

    public StringTask(v6_2 holder, String value, int variant) {
        this.holder = holder;
        this.value = value;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                v6_2.a(holder, value);
                break;
            case 1:
                v6_2.b(holder, value);
                break;
            default:
                v6_2.c(holder, value);
                break;
        }
    }
}
