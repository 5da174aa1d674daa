// Stand-in for a newer androidx.navigation NavDestination (info.id, addDefaultArgs; not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package navigation;

import android.os.Bundle;

public class NavDestination {
    public NavGraph parent;
    public final Info info = new Info();

    public Bundle addDefaultArgs(Bundle args) {
        // Returns args as given, without the default argument values the library adds.
        return args;
    }

    public static class Info {
        public int id;
    }
}
