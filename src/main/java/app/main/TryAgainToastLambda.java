/*
 * Suspend lambda that tells the user to try again later with a short toast on the held activity.
 * invoke builds a new instance for the continuation through create and runs its body at once. The
 * body does not suspend, so one call both starts and finishes it.
 */
package app.main;

import android.util.Log;
import android.widget.Toast;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TryAgainToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainActivity activity;

    public TryAgainToastLambda(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TryAgainToastLambda tryAgainToastLambda = new TryAgainToastLambda(this.activity, continuation);
        // Stores the scope given to create; nothing reads it.
        tryAgainToastLambda.scope = value;
        return tryAgainToastLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TryAgainToastLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only a failed resumption value escapes this body; it is thrown here before the toast is
        // tried.
        kotlin.ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;

        try {
            // A failure here is logged and the coroutine still returns
            // Unit.
            Toast.makeText(mainActivity, "Try Again Later", Toast.LENGTH_SHORT).show();
        } catch (Throwable th) {
            // A throwable with no message is swallowed without logging.
            String localizedMessage = th.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.d("TryCatch", localizedMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
