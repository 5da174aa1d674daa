/*
 * Suspend lambda that posts a "30 minutes more added" toast for the held activity and returns
 * Unit. invoke asks create for a new instance tied to the given continuation and then calls
 * invokeSuspend on it directly. The body never suspends, so it completes on that first call.
 */
package app.main;

import android.widget.Toast;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MinutesAddedToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MinutesAddedToastLambda(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MinutesAddedToastLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MinutesAddedToastLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is thrown here, and the toast is then skipped.
        kotlin.ResultKt.throwOnFailure(result);
        // An error from the toast reaches the caller, since nothing
        // here catches it.
        Toast.makeText(this.activity, "30 minutes more added", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
