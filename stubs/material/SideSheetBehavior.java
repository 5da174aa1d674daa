// Stand-in for Material's SideSheetBehavior (not in the served Material 1.4.0; p = its viewRef), only as used by app/ui/sheet/SettleScheduler.java; no logic runs here.
package material;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class SideSheetBehavior extends CoordinatorLayout.Behavior {
    public WeakReference p;
}
