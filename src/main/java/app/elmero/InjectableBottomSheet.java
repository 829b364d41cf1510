/*
 * Base bottom sheet that injects itself once through a fragment component created on first use.
 * Each onAttach overload wraps the host context in a FragmentContextWrapper. It then checks and
 * sets the injected flag before calling inject, so attaching through both overloads injects only
 * once. The wrapper backs getContext and the inflater, and the default view-model factory is
 * wrapped with the same component's factories.
 */
package app.elmero;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flags.ContextChecks;
import hilt.GeneratedComponentManager;
import hilt.Preconditions;
import viewmodels.HiltViewModelFactories;

public abstract class InjectableBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise the
        // check fails instead of reusing a context from an older host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            // Requires the concrete class to be an InjectedBottomSheet, or a ClassCastException is
            // thrown before inject runs.
            InjectedBottomSheet bottomSheet = (InjectedBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            InjectedBottomSheet bottomSheet = (InjectedBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapper as their context, so they can reach this fragment's
        // component.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built at most once: the volatile read skips the lock after creation, and
        // the inner null check covers two threads racing here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the fragment's context once so that Hilt can resolve the component from it.
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Computed only on the first wrap, from the base context at that moment.
            disableGetContext = ContextChecks.shouldDisableGetContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null rather than the old wrapper, unless the flag set
        // in injectIfNecessary disabled that.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
