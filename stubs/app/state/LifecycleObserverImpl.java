// Stand-in for androidx.savedstate's Recreator (package-private in savedstate 1.1.0), only as called by app/dispatch3/ActionListener.kt (code 4); no logic runs here.
package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

public class LifecycleObserverImpl implements LifecycleEventObserver {
    public LifecycleObserverImpl(SavedStateRegistryOwner owner) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
