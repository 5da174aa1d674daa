/*
 * Coroutine body that shows a short "Try Again Later" toast on the stored activity and returns
 * Unit. create puts the activity into a new instance with the given continuation, and invoke runs
 * that instance's body right away. Nothing in the body suspends.
 */
package app.main;

import android.widget.Toast;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TryAgainToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public TryAgainToastCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TryAgainToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TryAgainToastCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Not wrapped in a try, so a toast failure propagates to whoever runs the coroutine.
        Toast.makeText(this.activity, "Try Again Later", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
