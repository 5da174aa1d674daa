package app.splash;

import R2.C_2;

import T8.D_2;
import T8.N_2;

import com.example.safevpn.ui.splash.fragment.SplashFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashFragment fragment;

    public AdsInitListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    /**
     * The status argument is never inspected, so the same coroutine is launched however
     * initialization ended.
     */
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        a9.e_2 dispatcher = N_2.a;
        U8.d_2 mainDispatcher = Y8.o_2.a;
        C_2 fragmentContext = this.fragment.coroutineContext;
        // The scope is built from the main dispatcher combined with the fragment's own coroutine
        // context.
        D_2.r(D_2.b(u9.d_2.A(mainDispatcher, fragmentContext)), null, null, new AdsInitCoroutine(2, null), 3);
    }
}
