/*
 * An immutable holder of four corner sizes plus a shared zero-size corner. The constructor takes
 * topLeft, bottomRight, topRight, bottomLeft, in that order, so callers must match it.
 */
package app.ui.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerSizes {

    public static final AbsoluteCornerSize noCornerSize;

    public final CornerSize topLeft;
    public final CornerSize bottomRight;
    public final CornerSize topRight;
    public final CornerSize bottomLeft;

    public CornerSizes(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    static {
        // A single zero-size corner, shared by all uses as a square corner.
        noCornerSize = new AbsoluteCornerSize(0.0F);
    }
}
