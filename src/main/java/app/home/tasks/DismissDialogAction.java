package app.home.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that dismisses the dialog and returns Unit. All three mode branches do the same, and
 * the first constructor argument is not kept.
 */
public final class DismissDialogAction implements Function0 {
    public final int mode;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        boolean firstLaunch;
        Unit unit = Unit.INSTANCE;
        final Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                firstLaunch = HomeFragment.isFirstLaunch;
                // Dismiss can fail once the dialog's window is detached. Failures are logged under
                // tag TryCatch, never thrown to the caller.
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
            case 1:
                firstLaunch = HomeFragment.isFirstLaunch;
                try {
                    dialog.dismiss();
                }
                catch (Throwable it2) {
                    String message2 = it2.getLocalizedMessage();
                    if (message2 != null) {
                        Log.d("TryCatch", message2);
                    }
                }
                break;
            default:
                firstLaunch = HomeFragment.isFirstLaunch;
                try {
                    dialog.dismiss();
                }
                catch (Throwable it3) {
                    String message3 = it3.getLocalizedMessage();
                    if (message3 != null) {
                        Log.d("TryCatch", message3);
                    }
                }
                break;
        }
        return unit;
    }

    public DismissDialogAction(Object obj, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
