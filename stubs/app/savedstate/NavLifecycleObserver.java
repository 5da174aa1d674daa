// Stand-in for androidx.savedstate's SavedStateRegistryImpl observer lambda (ON_START allows saving state, ON_STOP stops it; R8-merged, kind 0), only as added by app/savedstate/SavedStateRegistryController.kt; no logic runs here.
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class NavLifecycleObserver implements LifecycleEventObserver {
    public NavLifecycleObserver(Object registry, int kind) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
