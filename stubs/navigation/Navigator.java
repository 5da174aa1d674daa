// Stand-in for a newer androidx.navigation Navigator (navigate without extras, state(); not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package navigation;

import android.os.Bundle;
import androidx.navigation.NavOptions;

public class Navigator {
    private final State state = new State();

    public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions) {
        return null;
    }

    public State state() {
        return state;
    }

    public static class State {
        /**
         * Null here; the library always builds a new entry.
         */
        public NavBackStackEntry createEntry(NavDestination destination, Bundle args) {
            return null;
        }
    }
}
