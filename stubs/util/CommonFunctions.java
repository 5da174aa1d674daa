// Stand-in for library helpers not served here: a newer androidx.navigation NavControllerViewModel.getInstance (package-private in 2.3.5) and a newer androidx.savedstate key-not-found error (not in 1.1.0), only as called by app/dispatch3/ActionListener.kt (code 20); no logic runs here.
package util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public final class CommonFunctions {
    private CommonFunctions() {
    }

    /**
     * Always null here; navigation's getInstance never returns null.
     */
    public static ViewModel getNavControllerViewModel(ViewModelStore viewModelStore) {
        return null;
    }

    public static <T> T keyNotFound(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
    }
}
