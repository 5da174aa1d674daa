/*
 * Runs as a Kotlin suspend lambda of arity 2: invoke builds a fresh copy through create, bound to
 * the same fragment, and runs invokeSuspend once with Unit. The body never suspends, and the
 * lookup happens on whatever dispatcher launches it.
 */
package app.home.tasks;

import androidx.fragment.app.FragmentActivity;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import adtools.InstalledApps;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that looks up the installed apps from the fragment's activity and completes with them.
 */
public final class ActivityLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    /**
     * Arity 2 matches the Function2 shape that coroutine builders call with the scope and the
     * completion continuation.
     */
    public ActivityLookupCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActivityLookupCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActivityLookupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached, so the coroutine completes with null
        // instead of throwing.
        return activity != null ? InstalledApps.forActivity(activity) : null;
    }
}
