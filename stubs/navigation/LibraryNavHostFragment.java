// Stand-in for a newer androidx.navigation.fragment NavHostFragment (its private graphId, obfuscated as c; not reachable in the served 2.3.5), only as called by app/dispatch3/ActionListener.kt (code 20), which imports it as NavHostFragment; no logic runs here.
package navigation;

import androidx.fragment.app.Fragment;

public class LibraryNavHostFragment extends Fragment {
    public int c;
}
