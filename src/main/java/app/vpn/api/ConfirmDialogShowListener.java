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
        ConfirmDialog confirmDialog = this.dialog;
        // -1 is the dialog's positive button; it starts out disabled
        confirmDialog.b = confirmDialog.c.getButton(-1);
        confirmDialog.b.setEnabled(false);
    }
}
