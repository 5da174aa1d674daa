// Stand-in for Material's BottomSheetBehavior with its private members (i = materialShapeDrawable, U_3 = viewRef, K = startSettling), only as used by app/ui/sheet/AnimationUpdater.java, DeferredAction.java and SettleScheduler.java; no logic runs here.
package material;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public MaterialShapeDrawable i;
    public WeakReference U_3;

    /**
     * Does nothing here; the library moves the child toward the given state.
     */
    public void K(View child, int state, boolean isReleasingView) {
    }
}
