package app.splash;

import T8.D_2;
import T8.N_2;

import androidx.fragment.app.FragmentActivity;

import app.main.InitOneSignal;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Needs the activity to be a MainActivity: the cast in invokeSuspend throws ClassCastException for
 * any other FragmentActivity.
 */
public final class MainLaunchCoroutine extends SuspendLambda implements Function2 {

    public final FragmentActivity activity;

    public MainLaunchCoroutine(FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MainLaunchCoroutine(this.activity, continuation2);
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
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u9.d_2.C(obj);
        MainActivity activity = (MainActivity) this.activity;
        a9.e_2 dispatcher = N_2.a;
        // InitOneSignal is started from a scope built around a9.d_2.c; the scope passed to invoke
        // is not used here.
        D_2.r(D_2.b(a9.d_2.c), null, null, new InitOneSignal(activity, null), 3);
        return Unit.INSTANCE;
    }
}
