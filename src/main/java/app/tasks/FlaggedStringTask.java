/*
 * Runnable that defers a static v6_2 call taking a target, a flag, a holder and a string. Variant
 * 0 uses b and any other value uses a.
 */
package app.tasks;

import com.inmobi.media.ec;
import com.inmobi.media.v6_2;

public final class FlaggedStringTask implements Runnable {
    public final ec target;
    public final v6_2 holder;
    public final String value;
    public final int variant;
    public final boolean flag;

    /**
     * The flag is the second constructor parameter, but both calls receive it after the target, in
     * the order target, flag, holder, value.
     */
    public FlaggedStringTask(ec target, boolean flag, v6_2 holder, String value, int variant) {
        this.target = target;
        this.holder = holder;
        this.value = value;
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                v6_2.b(target, flag, holder, value);
                break;
            default:
                v6_2.a(target, flag, holder, value);
                break;
        }
    }
}
