/*
 * Wraps a splash fragment in a no-argument Kotlin function whose branch is fixed once, at
 * construction, by actionType; every call returns Unit.
 */
package app.splash;

import android.util.Log;

import com.example.safevpn.ui.splash.fragment.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressCallback implements Function0 {

    public final SplashFragment fragment;
    public final int actionType;

    public BackPressCallback(SplashFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    // Action 0 runs navigateNext; any other action only logs.
    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                fragment.navigateNext();
                return Unit.INSTANCE;
            default:
                // Logged at error level under the fragment's tag field.
                Log.e(fragment.tag, "on-back press will do nothing");
                return Unit.INSTANCE;
        }
    }
}
