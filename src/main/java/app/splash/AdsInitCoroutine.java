/*
 * A coroutine body with no work of its own: when run, it only rethrows a failed resumption result
 * and then completes with Unit. invoke builds a fresh instance through create and runs its body
 * once.
 */
package app.splash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        ((AdsInitCoroutine) continuation).invokeSuspend(unit);
        return unit;
    }

    public AdsInitCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored and only the completion continuation is passed on; arity 2
        // matches the two-argument invoke.
        return new AdsInitCoroutine(2, continuation);
    }
}
