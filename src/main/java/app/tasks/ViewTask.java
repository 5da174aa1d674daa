/*
 * Runnable that defers a call taking a Function1 and a ub callback: ob.a for variant 0, ub.a for
 * 1, and ub.b for any other value.
 */
package app.tasks;

import com.inmobi.media.ob;
import com.inmobi.media.ub;

import kotlin.jvm.functions.Function1;

public final class ViewTask implements Runnable {
    /**
     * Despite its name, this field holds a Kotlin one-argument function, passed unchanged to the
     * chosen call.
     */
    public final Function1 view;
    public final ub callback;
    public final int variant;

    public ViewTask(Function1 view, ub callback, int variant) {
        this.view = view;
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                ob.a(view, callback);
                break;
            case 1:
                ub.a(view, callback);
                break;
            default:
                ub.b(view, callback);
                break;
        }
    }
}
