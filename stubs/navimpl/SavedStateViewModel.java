// Stand-in for a newer androidx.navigation NavBackStackEntry's SavedStateViewModel (not public, not in the served 2.3.5), only as called by app/dispatch3/ActionListener.kt (code 19); no logic runs here.
package navimpl;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class SavedStateViewModel extends ViewModel {
    public SavedStateHandle handle;
}
