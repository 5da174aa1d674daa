// Stand-in for a newer androidx.navigation NavBackStackEntry (its internal impl; not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package navigation;

import android.os.Bundle;

public class NavBackStackEntry {
    public NavDestination destination;
    public final Impl impl = new Impl();

    public static class Impl {
        public Bundle arguments() {
            return null;
        }
    }
}
