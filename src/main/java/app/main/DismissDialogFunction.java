/*
 * Kotlin no-argument function that dismisses a held dialog. When built with the three-argument
 * constructor, it also releases ad resources and clears the session's vpnActive flag. The
 * constructor used sets kind, which picks the branch in invoke. Both branches catch their own
 * errors and return Unit.
 */
package app.main;

import android.util.Log;

import ads.AdManager;

import com.example.safevpn.common.activities.MainActivity;

import dialogs.DialogFragmentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.session.AppSession;

public final class DismissDialogFunction implements Function0 {
    /**
     * 0 from the two-argument constructor, 1 from the three-argument one.
     */
    public final int kind;
    public final DialogFragmentHolder dialog;

    public DismissDialogFunction(Object owner, DialogFragmentHolder dialogFragmentHelper) {
        this.kind = 0;

        this.dialog = dialogFragmentHelper;
    }

    public DismissDialogFunction(Object owner, MainActivity mainActivity, DialogFragmentHolder dialogFragmentHelper) {
        this.kind = 1;

        this.dialog = dialogFragmentHelper;
    }

    @Override
    public final Object invoke() {
        DialogFragmentHolder dialogFragmentHolder = this.dialog;
        switch (kind) {
            case 0:
                try {
                    dialogFragmentHolder.dismiss();
                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return Unit.INSTANCE;
            default:
                try {
                    // A failed dismiss is only logged, so the ad cleanup below still runs.
                    dialogFragmentHolder.dismiss();
                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                // The three cleanup steps share one try, so if the loader release or the ad
                // destroy throws, the later steps are skipped and vpnActive keeps its value.
                try {
                    AdManager.loader.release();
                    AdManager.nativeAd.destroy();
                    AppSession.getInstance().vpnActive = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
