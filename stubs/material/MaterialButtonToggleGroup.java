// Stand-in for Material's MaterialButtonToggleGroup with its private member c (isChildVisible), only as called by app/ui/sheet/AccessibilityHelper.java (kind 1); no logic runs here.
package material;

import android.content.Context;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    /**
     * Always false here; the library reports whether the child at index is not GONE.
     */
    public boolean c(int index) {
        return false;
    }
}
