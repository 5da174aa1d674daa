/*
 * A coroutine body that starts Mobile Ads SDK initialization with the stored activity and
 * registers an AdsInitListener bound to the stored fragment. It returns as soon as initialize is
 * called; the listener's callback arrives later and launches its own coroutine. create copies both
 * references into the fresh instance that invoke runs.
 */
package app.splash;

import androidx.fragment.app.FragmentActivity;

import com.example.safevpn.ui.splash.fragment.SplashFragment;
import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FragmentActivity activity;

    public final SplashFragment fragment;

    public MobileAdsInitCoroutine(FragmentActivity fragmentActivity, SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = splashFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new MobileAdsInitCoroutine(this.activity, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        MobileAdsInitCoroutine coroutine = (MobileAdsInitCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any SDK call.
        kotlin.ResultKt.throwOnFailure(result);
        // This step does not suspend; completion is reported only to the listener.
        MobileAds.initialize(this.activity, new AdsInitListener(this.fragment));
        return Unit.INSTANCE;
    }
}
