/*
 * Runnable that defers a static Ab call on a captured instance: Ab.a for variant 0 and Ab.b for
 * any other value.
 */
package app.tasks;

import com.inmobi.media.Ab;

public final class ServiceTask implements Runnable {
    public final Ab service;
    public final int variant;

    public ServiceTask(Ab service, int variant) {
        this.service = service;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                Ab.a(service);
                break;
            default:
                Ab.b(service);
                break;
        }
    }
}
