package app.home.tasks;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;
import scope.CoroutineScope;
import suspend.SuspendLambda;
import viewmodels.SplitTunnelingViewModel;

/**
 * Coroutine that calls fetch on the fragment's split tunneling view model and completes with its
 * result.
 */
public final class ViewModelFetchCoroutine extends SuspendLambda implements Function2 {
    public final HomeFragment fragment;

    public ViewModelFetchCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelFetchCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The cast assumes the holder yields a SplitTunnelingViewModel; any other type throws
        // ClassCastException.
        return ((SplitTunnelingViewModel) this.fragment.connectionViewModel.getValue()).fetch();
    }
}
