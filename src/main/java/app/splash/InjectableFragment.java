package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import com.example.safevpn.ui.splash.fragment.SplashFragment;

/**
 * A wrapper, once built, is kept across attaches; getContext hands it out in place of the base
 * Context.
 */
public abstract class InjectableFragment extends BaseFragment implements l8.b_2 {

    public j8.h_2 contextWrapper;
    public boolean contextReady;

    public volatile j8.f_2 componentHolder;
    public final Object componentLock;
    public boolean injected;

    public InjectableFragment() {
        super();
        injected = false;
        componentLock = new Object();
    }

    public final void initContextWrapper() {
        if(contextWrapper == null) {
            contextWrapper = new j8.h_2(super.getContext(), this);
            contextReady = android.support.v4.media.session.a_2.n(super.getContext());
        }
    }

    @Override
    public final Object a() {
        // Double-checked locking: the volatile field lets other threads see a fully built holder,
        // and the lock makes sure only one is ever created.
        if(componentHolder == null) {
            synchronized(componentLock) {
                if(componentHolder == null) {
                    componentHolder = new j8.f_2(this);
                }
            }
        }
        return componentHolder.a();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base Context and contextReady was never set by an earlier
        // initContextWrapper call.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j8.h_2 wrapper = this.contextWrapper;
        // initContextWrapper never replaces an existing wrapper, so this check compares the kept
        // wrapper with the new activity before reusing it.
        h1.f_2.Q(wrapper == null || j8.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag makes the component lookup run on the first attach only, whichever onAttach
        // overload comes first.
        if (!this.injected) {
            this.injected = true;
            // Resolve the component for SplashFragment; no members are injected.
            FragmentComponent component = (FragmentComponent) this.a();
            SplashFragment fragment = (SplashFragment)this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Resolve the component for SplashFragment; no members are injected.
            FragmentComponent component = (FragmentComponent) this.a();
            SplashFragment fragment = (SplashFragment)this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new j8.h_2, so views inflated through the clone get a
        // wrapped Context.
        return inflater.cloneInContext(new j8.h_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return h1.f_2.g0(this, defaultFactory);
    }
}
