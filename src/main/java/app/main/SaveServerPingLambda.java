package app.main;

import com.example.safevpn.common.activities.MainActivity;
import com.example.safevpn.data.models.allServer.VpnServer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that records a ping for an item's server content in the view model's pings map.
 */
public final class SaveServerPingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final VpnServer item;
    public final Double ping;

    public SaveServerPingLambda(MainActivity mainActivity, VpnServer item, Double ping, Continuation continuation) {
        // The 2 is the arity: the body takes a scope and a continuation, matching Function2.
        super(2, continuation);
        this.activity = mainActivity;
        this.item = item;
        this.ping = ping;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        // Each run gets a fresh instance holding the same activity, item and ping, with a new
        // continuation.
        return new SaveServerPingLambda(this.activity, this.item, this.ping, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every call runs a new instance from create, so running never changes this one's fields.
        // The body starts with Unit as its resume value.
        return ((SaveServerPingLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume value before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        // Replaces any earlier ping stored under the same server content; a null ping is stored
        // as given.
        this.activity.viewModel.getValue().pings.put(this.item.getServer_content(), this.ping);
        // The body has no suspension point, so it always finishes in one step.
        return Unit.INSTANCE;
    }
}
