/*
 * Hilt base for the home fragment. It wraps the fragment's context in a component context, builds
 * the fragment component lazily and once, and routes view model creation and layout inflation
 * through Hilt. Both onAttach overloads call initInjection before the one-time inject step, and
 * getContext hands out the wrapper, so the wrapper exists before any caller needs it. The activity
 * overload also checks that a later attach uses the same activity as the first.
 */
package app.home.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import base.BaseFragment;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once in initInjection from the fragment's own base context and then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Set from AppHelpers.isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the inject step so that repeated attaches do not repeat it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        // The two getClass calls only force the casts, so a subclass that is not a HomeFragment
        // fails here with ClassCastException.
        if (!injected) {
            injected = true;
            ((GeneratedInjector) generatedComponent()).getClass();
            ((HomeFragment) this).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A reattach to a different activity fails this check, since componentContext would still
        // wrap the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
        if (!injected) {
            injected = true;
            ((GeneratedInjector) generatedComponent()).getClass();
            ((HomeFragment) this).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the wrapper and creates it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initInjection();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjection() {
        // Runs once; later calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = android.support.v4.media.session.AppHelpers.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a component context lets views inflated by this fragment reach
        // the Hilt component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
