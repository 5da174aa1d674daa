package app.ui.button;

import q4.a_2;
import q4.c_2;

public final class CornerSizes {

    public static final a_2 noCornerSize;

    public final c_2 topLeft;
    public final c_2 bottomRight;
    public final c_2 topRight;
    public final c_2 bottomLeft;

    /**
     * The arguments come in the order topLeft, bottomRight, topRight, bottomLeft, which differs
     * from the field order.
     */
    public CornerSizes(c_2 topLeft, c_2 bottomRight, c_2 topRight, c_2 bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    static {
        // One shared zero-size instance.
        noCornerSize = new a_2(0.0F);
    }
}
