// Stand-in for a newer androidx.navigation NavBackStackEntryState built from a Bundle (not public, not in the served 2.3.5), only as called by app/dispatch3/ActionListener.kt (code 20); no logic runs here.
package navigation;

import android.os.Bundle;

public class NavBackStackState {
    public NavBackStackState(Bundle state) {
    }
}
