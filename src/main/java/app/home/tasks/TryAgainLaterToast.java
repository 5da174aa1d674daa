/*
 * Suspend lambda that shows a short "Try Again Later" toast on the given MainActivity and
 * completes with Unit without ever suspending.
 */
package app.home.tasks;

import android.widget.Toast;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TryAgainLaterToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    /**
     * Arity 2 matches the Function2 shape that coroutine builders invoke with the scope and the
     * completion.
     */
    public TryAgainLaterToast(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TryAgainLaterToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TryAgainLaterToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before the toast is shown.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        Toast.makeText(mainActivity, "Try Again Later", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
