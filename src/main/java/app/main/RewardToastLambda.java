/*
 * Suspend lambda that closes the held dialog and then confirms the added time with a "30 minutes
 * more added" toast on the held activity. invoke creates a fresh instance for the continuation and
 * runs its body at once; the body never suspends. Errors from the dismiss or the toast are logged
 * and swallowed, so the coroutine finishes with Unit unless it was resumed with a failure.
 */
package app.main;

import android.util.Log;
import android.widget.Toast;

import com.example.safevpn.common.activities.MainActivity;

import dialogs.DialogFragmentHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RewardToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DialogFragmentHolder dialog;
    public final MainActivity activity;

    public RewardToastLambda(DialogFragmentHolder dialogFragmentHelper, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialogFragmentHelper;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RewardToastLambda rewardToastLambda = new RewardToastLambda(this.dialog, this.activity, continuation);
        // Keeps the scope passed to create; nothing reads it.
        rewardToastLambda.scope = value;
        return rewardToastLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RewardToastLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption value is rethrown here, outside the try, so it is not logged and the
        // dialog stays open.
        kotlin.ResultKt.throwOnFailure(result);
        DialogFragmentHolder dialogFragmentHolder = this.dialog;
        MainActivity mainActivity = this.activity;

        // Dismiss comes before the toast in one try, so a failed dismiss also skips the toast.
        try {
            Log.d("checkCrash", "showRewardedAdForRemainingTime: 1 ");
            dialogFragmentHolder.dismiss();
            Toast.makeText(mainActivity, "30 minutes more added", Toast.LENGTH_SHORT).show();
        } catch (Throwable th) {
            // A throwable with a null message is dropped without any log line.
            String localizedMessage = th.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.d("TryCatch", localizedMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
