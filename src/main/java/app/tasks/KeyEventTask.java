/*
 * Runnable that defers an o0.a call with a scheduler, a subject, a delay, a periodic flag and a Jb
 * callback. The variant picks the o0.a overload.
 */
package app.tasks;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.Jb;
import com.inmobi.media.ec;
import com.inmobi.media.o0;

public final class KeyEventTask implements Runnable {
    public final o0 scheduler;
    public final KeyEvent.Callback subject;
    public final long delay;
    public final boolean periodic;
    public final Jb callback;
    public final int variant;

    public KeyEventTask(o0 scheduler, KeyEvent.Callback subject, long delay, boolean periodic, Jb callback, int variant) {
        this.scheduler = scheduler;
        this.subject = subject;
        this.delay = delay;
        this.periodic = periodic;
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public final void run() {
        // Variant 0 casts the subject to ec and any other value casts it to Activity. The subject
        // must really be of that type, or the cast fails when run.
        switch (variant) {
            case 0:
                o0.a(scheduler, (ec) subject, delay, periodic, callback);
                break;
            default:
                o0.a(scheduler, (Activity) subject, delay, periodic, callback);
                break;
        }
    }
}
