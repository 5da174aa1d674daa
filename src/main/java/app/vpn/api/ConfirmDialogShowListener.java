/*
 * Hooks the moment a ConfirmDialog is shown. It takes the positive button from the dialog's c
 * field, stores it in the dialog's b field, and disables it, so the button stays unusable until
 * other code enables it.
 */
package app.vpn.api;

import android.content.DialogInterface;

import de.blinkt.openvpn.api.ConfirmDialog;

public final class ConfirmDialogShowListener implements DialogInterface.OnShowListener {
    public final ConfirmDialog dialog;

    public ConfirmDialogShowListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog's positive button starts out disabled
        this.dialog.b = this.dialog.c.getButton(DialogInterface.BUTTON_POSITIVE);
        this.dialog.b.setEnabled(false);
    }
}
