// Stand-in for a newer androidx.navigation NavController/NavHostController (its internal impl; not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt and app/dispatch3/ActionListener.kt (code 20), which import it as NavController; no logic runs here.
package navigation;

import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;

/**
 * Only holds navigation-controller fields for callers; no method acts, and currentDestination()
 * and graph() return null.
 */
public class LibraryNavController {
    public final Impl impl = new Impl();
    public boolean deepLinkHandled;
    public Lazy<NavInflater> navInflaterLazy;

    public LibraryNavController() {
    }

    public LibraryNavController(Context context) {
    }

    public static class Impl {
        public LifecycleOwner lifecycleOwner;
        public LifecycleObserver lifecycleObserver;
        public ViewModel viewModel;
        public final ArrayDeque<NavBackStackEntry> backQueue = new ArrayDeque<>();
        public final NavigatorProvider navigatorProvider = new NavigatorProvider();
        public Bundle navigatorStateToRestore;
        public Bundle[] backStackToRestore;
        public final Map<String, kotlin.collections.ArrayDeque<NavBackStackState>> backStackStates = new LinkedHashMap<>();
        public final Map<Integer, String> backStackMap = new LinkedHashMap<>();

        public NavDestination currentDestination() {
            return null;
        }

        public NavGraph graph() {
            return null;
        }

        /**
         * Ignores both arguments, unlike the library, which installs the graph and shows its start
         * destination.
         */
        public void setGraph(androidx.navigation.NavGraph graph, Bundle startDestinationArgs) {
        }
    }
}
