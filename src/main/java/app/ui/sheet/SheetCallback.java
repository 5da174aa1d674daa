/*
 * Receives sheet movement and state changes; onAttached is optional and empty by default.
 */
package app.ui.sheet;

import android.view.View;

public abstract class SheetCallback {
    public void onAttached(View view) {
    }

    public abstract void onMoved(View view);

    public abstract void onStateChanged(int state, View view);
}
