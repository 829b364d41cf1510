/*
 * Gives a BottomSheetDialogFragment Hilt injection. The fragment's context and layout inflater are
 * wrapped so the generated component can be found through them, and the component manager is
 * created lazily on first use. Both onAttach overloads build the context wrapper and then inject
 * through the generated component. The injected flag limits this to one injection per instance.
 * getContext returns the wrapper rather than the raw host context.
 */
package app.opinion.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the bottom sheet: wraps the fragment context for the component
 * and injects the fragment once when it is attached.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object>
{
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextFixApplied;
    /**
     * Created lazily under componentLock with double-checked locking. volatile lets a thread see a
     * manager another thread published without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public HiltBottomSheetFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the Hilt flag check for the raw context. getContext later reads it: while it
            // is false, null is returned once the host context is gone.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean b = true;
        // Once a wrapper exists, attaching to a different activity fails the state check below.
        // The first attach, with no wrapper yet, always passes.
        if (this.componentContextWrapper != null && FragmentComponentManager.findActivity(this.componentContextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            // Set before the injection call, so any later onAttach skips injecting again.
            this.injected = true;
            ((opinions.OpinionFragmentInjector) this.generatedComponent()).injectOpinionFragment();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((opinions.OpinionFragmentInjector) this.generatedComponent()).injectOpinionFragment();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around the wrapped context, so views it inflates see the Hilt-aware
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public final Context getContext() {
        // With no host context and the flag false, returns null rather than a wrapper. Otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContextWrapper;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models obtained through
        // the default provider can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
