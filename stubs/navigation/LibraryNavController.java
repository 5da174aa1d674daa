// Stand-in for a newer androidx.navigation NavController (its internal impl; not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt, which imports it as NavController; no logic runs here.
package navigation;

public class LibraryNavController {
    public final Impl impl = new Impl();

    public static class Impl {
        public NavDestination currentDestination() {
            return null;
        }

        public NavGraph graph() {
            return null;
        }
    }
}
