// Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentViewModel (package-private; activityRetainedComponent = its component), only as read by hilt/ActivityComponentManager.kt; no logic runs here.
package hilt;

import androidx.lifecycle.ViewModel;

public class ComponentViewModel extends ViewModel {
    public Object activityRetainedComponent;
}
