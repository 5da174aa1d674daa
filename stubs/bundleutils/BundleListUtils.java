// Stand-in for a newer androidx.savedstate parcelable-list reader (not in the served savedstate 1.1.0), only as called by app/dispatch3/ActionListener.kt (code 20); no logic runs here.
package bundleutils;

import android.os.Bundle;
import java.util.Collections;
import java.util.List;

public final class BundleListUtils {
    private BundleListUtils() {
    }

    public static List<Bundle> getParcelableList(Bundle bundle, String key) {
        return Collections.emptyList();
    }
}
