/*
 * A suspend lambda whose create builds a fresh instance on the given continuation, and whose
 * invoke runs that copy's body at once. The body checks the incoming result with throwOnFailure
 * before it reads BillingState.listener, so a failed result throws rather than logs.
 */
package billing2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import state.BillingState;

/**
 * Coroutine body that writes an info log line only when a billing listener is set.
 */
public final class BillingInitErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value argument is ignored, and the new instance always gets arity 2.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BillingInitErrorLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BillingInitErrorLogger billingInitErrorLogger = (BillingInitErrorLogger) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit here, so its return value is dropped and Unit is
        // returned directly.
        billingInitErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (BillingState.listener != null) {
            Log.i("billing", "onClientInitError: ");
        }
        return Unit.INSTANCE;
    }

    public BillingInitErrorLogger(int i, Continuation continuation) {
        super(i, continuation);
    }
}
