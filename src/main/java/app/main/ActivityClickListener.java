/*
 * Dialog button handler that passes any click to the stored activity and picks the action by the
 * kind set at construction.
 */
package app.main;

import android.content.DialogInterface;

import com.example.safevpn.common.activities.MainActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;
        // Kind 0 starts the update check; every other kind, not only 1, calls finishAffinity,
        // which closes this activity and those below it in its task.
        switch (kind) {
            case 0:
                activity.checkForAppUpdate();
                return;
            default:
                activity.finishAffinity();
                return;
        }
    }
}
