// Stand-in for Material's MaterialShapeDrawable.MaterialShapeDrawableState as its copies use it (obfuscated names; d = strokeColor, j = strokeWidth), only as used by app/ui/button/MaterialButtonHelper.java; no logic runs here.
package q4;

import android.content.res.ColorStateList;

public class f_2 {
    public ColorStateList d;
    public float j;
}
