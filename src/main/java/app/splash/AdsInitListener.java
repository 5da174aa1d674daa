/*
 * Handles the Mobile Ads initialization callback by launching an empty coroutine on the main
 * dispatcher. The launch scope joins Dispatchers.Main with the context the fragment returns from
 * getIgnoreErrors, so that context's elements apply to the launched job. The status argument is
 * never read.
 */
package app.splash;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import com.example.safevpn.ui.splash.fragment.SplashFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashFragment fragment;

    public AdsInitListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineContext fragmentContext = this.fragment.getIgnoreErrors();
        // The coroutine is built with a null completion; launch starts it through create, which
        // supplies the real one.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(fragmentContext)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitCoroutine(2, null));
    }
}
