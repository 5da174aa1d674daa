/*
 * A Hilt base for SplashFragment that lazily builds the fragment's component and swaps its Context
 * and LayoutInflater for wrappers made by FragmentComponentManager. onAttach creates the context
 * wrapper and marks the fragment injected on the first attach, and getContext then returns that
 * wrapper instead of the host context. The component manager is created once, using double-checked
 * locking, and the view-model factory is routed through Hilt's fragment factory.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.example.safevpn.ui.splash.fragment.SplashFragment;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper after the host context is gone.
     */
    public boolean contextReady;

    /**
     * volatile so the unlocked first null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock;
    public boolean injected;

    public InjectableFragment() {
        super();
        injected = false;
        componentLock = new Object();
    }

    public final void initContextWrapper() {
        // Built only once, and later calls keep the first wrapper; onAttach(Activity) checks that
        // a reattach targets the same activity.
        if(contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = android.support.v4.media.session.AppHelpers.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if(componentHolder == null) {
            synchronized(componentLock) {
                if(componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when the fragment is detached and the flag is false; otherwise the wrapper is
        // returned, created on first need.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach to a different activity fails here, because the kept wrapper is tied to
        // the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Resolve the component for SplashFragment; no members are injected.
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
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
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            SplashFragment fragment = (SplashFragment)this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new context wrapper, so views inflated through the clone get a
        // wrapped Context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory wraps the default one, so Hilt view models resolve through the component
        // and others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
