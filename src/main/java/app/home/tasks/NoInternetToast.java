/*
 * Suspend lambda that shows a short "No Internet Connection" toast on the given MainActivity.
 * invoke creates a copy bound to the same activity and runs invokeSuspend once; the body never
 * suspends and completes with Unit.
 */
package app.home.tasks;

import android.widget.Toast;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NoInternetToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public NoInternetToast(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoInternetToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoInternetToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failure result, so the toast is skipped.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // Toast.makeText needs a thread with a looper, so the lambda must be launched on the main
        // dispatcher or another looper thread.
        Toast.makeText(mainActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
