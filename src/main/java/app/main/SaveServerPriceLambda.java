package app.main;

import com.example.safevpn.common.activities.MainActivity;
import com.example.safevpn.data.models.allServer.VpnServer;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that records a price for an item's server content in the view model's prices map.
 */
public final class SaveServerPriceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final VpnServer item;
    public final Double value;

    public SaveServerPriceLambda(MainActivity mainActivity, VpnServer item8, Double d, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.item = item8;
        this.value = d;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        // Each run gets a fresh instance holding the same activity, item and value, with a new
        // continuation.
        return new SaveServerPriceLambda(this.activity, this.item, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveServerPriceLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
        // Replaces any earlier price stored under the same server content; a null value is stored
        // as given.
        this.activity.viewModel.getValue().prices.put(this.item.getServer_content(), this.value);
        return Unit.INSTANCE;
    }
}
