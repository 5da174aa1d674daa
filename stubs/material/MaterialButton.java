// Stand-in for Material's MaterialButton with its package-private setInternalBackground, only as called by app/ui/button/MaterialButtonHelper.java; no logic runs here.
package material;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class MaterialButton extends com.google.android.material.button.MaterialButton {
    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * Does nothing here; the library sets the drawable as the view's background.
     */
    public void setInternalBackground(Drawable background) {
    }
}
