/*
 * Runnable that, when run, makes the stored activity navigate from its intent.
 */
package app.main;

import com.example.safevpn.common.activities.MainActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity activity = this.activity;
        // Both branches call navigateFromIntent, so the kind given at construction does not change
        // what run does.
        switch (kind) {
            case 0:
                activity.navigateFromIntent();
                return;
            default:
                activity.navigateFromIntent();
                return;
        }
    }
}
