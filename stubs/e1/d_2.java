// Stand-in for WorkManager's BaseConstraintController (obfuscated name), only as used by app/vpn/DispatchLambda.kt (selector 4); no logic runs here.
package e1;

import java.util.LinkedHashSet;
import java.util.Set;

public class d_2 {
    /** The controller's tracker. */
    public Tracker a;

    /** WorkManager's ConstraintTracker: c is its lock, d its listeners, d() stopTracking. */
    public static class Tracker {
        public final Object c = new Object();
        public final Set<b_2> d = new LinkedHashSet<>();

        public void d() {
        }
    }
}
