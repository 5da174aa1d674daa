// Stand-in for Material's MaterialShapeDrawable as its copies use it (obfuscated name; i = initializeElevationOverlay, k = setElevation, a_5 = the private drawableState, onStateChange made public), only as used by app/ui/button/MaterialButtonHelper.java.
package q4;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class g_2 extends MaterialShapeDrawable {
    public final f_2 a_5 = new f_2();

    public g_2(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public void i(Context context) {
        initializeElevationOverlay(context);
    }

    public void k(float elevation) {
        setElevation(elevation);
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
