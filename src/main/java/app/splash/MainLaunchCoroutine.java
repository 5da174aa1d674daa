/*
 * A coroutine body that casts its stored activity to MainActivity and starts InitOneSignal in a
 * new scope on Dispatchers.IO, then finishes at once without waiting. The new scope gets its own
 * job, so cancelling the scope this coroutine ran in does not cancel the InitOneSignal work.
 */
package app.splash;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.FragmentActivity;

import app.main.InitOneSignal;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FragmentActivity activity;

    public MainLaunchCoroutine(FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a new instance carrying the same activity reference.
        return new MainLaunchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        MainLaunchCoroutine continuation = (MainLaunchCoroutine) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Throws ClassCastException if the stored activity is not a MainActivity.
        MainActivity activity = (MainActivity) this.activity;
        // InitOneSignal is started from a scope built around Dispatchers.IO; the scope passed to invoke
        // is not used here.
        InitOneSignal init = new InitOneSignal(activity);
        // The lambda forwards the scope and continuation supplied by launch to
        // InitOneSignal.invoke.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> init.invoke((CoroutineScope) scope, continuation));
        return Unit.INSTANCE;
    }
}
