/*
 * Sheet callback that cancels the dialog when the sheet reports state 5, ignoring every other
 * state and all movement.
 */
package app.ui.sheet;

import android.view.View;

public final class CancelOnHideCallback extends SheetCallback {
    public final DialogFragmentHolder dialog;

    public CancelOnHideCallback(DialogFragmentHolder dialogFragmentHolder) {
        this.dialog = dialogFragmentHolder;
    }

    @Override // app.ui.sheet.SheetCallback
    public final void onMoved(View view) {
    }

    @Override // app.ui.sheet.SheetCallback
    public final void onStateChanged(int state, View view) {
        if (state == 5) {
            this.dialog.cancel();
        }
    }
}
