// Stand-in for a newer androidx.navigation NavBackStackEntry (its internal impl; not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt and app/dispatch3/ActionListener.kt (code 19); no logic runs here.
package navigation;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

public class NavBackStackEntry {
    public NavDestination destination;
    public final Impl impl = new Impl();

    public static class Impl {
        public boolean savedStateRegistryAttached;
        public Lifecycle lifecycle;
        public Lazy<ViewModelProvider.Factory> defaultFactory;
        public ViewModelStoreOwner entry;

        public Bundle arguments() {
            return null;
        }
    }
}
