/*
 * Runnable that defers one static we call on a captured component: c for variant 0, a for variant
 * 1, and b for any other value.
 */
package app.tasks;

import com.inmobi.media.we;

public final class ComponentTask implements Runnable {
    public final we component;
    public final int variant;

    public ComponentTask(we component, int variant) {
        this.component = component;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                we.c(component);
                break;
            case 1:
                we.a(component);
                break;
            default:
                we.b(component);
                break;
        }
    }
}
