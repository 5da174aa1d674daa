/*
 * Runnable that defers one of two static kc calls, passing the four captured objects in the same
 * order either way.
 */
package app.tasks;

import com.inmobi.media.Cc;
import com.inmobi.media.ec;
import com.inmobi.media.kc;
import com.inmobi.media.lc;
import com.inmobi.media.tf;

public final class AdEventTask implements Runnable {
    public final tf provider;
    public final Cc config;
    public final lc listener;
    public final ec event;
    public final int variant;

    /**
     * Arguments are stored unchanged and passed on as they are when run is called.
     */
    public AdEventTask(tf provider, Cc config, lc listener, ec event, int variant) {
        this.provider = provider;
        this.config = config;
        this.listener = listener;
        this.event = event;
        this.variant = variant;
    }

    @Override
    public final void run() {
        // Variant 0 calls kc.a. Every other value, not just 1, calls kc.b.
        switch (variant) {
            case 0:
                kc.a(provider, config, listener, event);
                break;
            default:
                kc.b(provider, config, listener, event);
                break;
        }
    }
}
