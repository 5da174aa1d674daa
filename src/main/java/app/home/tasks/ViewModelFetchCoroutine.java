/*
 * Suspend lambda that calls fetch on the fragment's SplitTunnelingViewModel and completes with
 * whatever fetch returns. The view model is read through getValue on the fragment's
 * splitTunnelingViewModel field when the body runs, not when the lambda is built.
 */
package app.home.tasks;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import splittunnel.SplitTunnelingViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    /**
     * Only the fragment is captured; the view model is resolved later, inside invokeSuspend.
     */
    public ViewModelFetchCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ViewModelFetchCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewModelFetchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast requires getValue to yield a SplitTunnelingViewModel; any other object throws
        // ClassCastException.
        return ((SplitTunnelingViewModel) this.fragment.splitTunnelingViewModel.getValue()).fetch();
    }
}
