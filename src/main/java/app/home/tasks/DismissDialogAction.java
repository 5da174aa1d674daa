/*
 * Zero-argument callback that dismisses its AlertDialog and returns Unit. All three mode branches
 * make the same dismiss call, so every mode value gives the same result. A Throwable from dismiss
 * is logged under the TryCatch tag and not rethrown.
 */
package app.home.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final int mode;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                try {
                    // Catching Throwable keeps invoke returning Unit even if dismiss throws; a
                    // null localized message is skipped instead of being logged.
                    dialog.dismiss();
                }
                catch (Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        Log.d("TryCatch", message);
                    }
                }
                break;
            case 1:
                try {
                    dialog.dismiss();
                }
                catch (Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        Log.d("TryCatch", message);
                    }
                }
                break;
            default:
                try {
                    dialog.dismiss();
                }
                catch (Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        Log.d("TryCatch", message);
                    }
                }
                break;
        }
        return unit;
    }

    /**
     * The first argument is not stored.
     */
    public DismissDialogAction(Object obj, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
