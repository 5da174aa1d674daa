// Stand-in for the ViewModelProvider.Factory inside Hilt's ActivityRetainedComponentManager (anonymous, R8-merged kind 1; obfuscated name), only as built by hilt/ActivityComponentManager.kt; no logic runs here.
package factory;

import androidx.lifecycle.ViewModelProvider;

public class ActivityContextFactory implements ViewModelProvider.Factory {
    public ActivityContextFactory(Object context, int kind) {
    }
}
