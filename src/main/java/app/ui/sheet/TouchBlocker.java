/*
 * Consumes every touch on the view it is set on, whatever the kind, so the view's own onTouchEvent
 * never runs for those events.
 */
package app.ui.sheet;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
