/*
 * Adds Hilt injection to a fragment by wrapping its context and owning a lazily built fragment
 * component. The first onAttach builds the context wrapper, fetches the component through
 * generatedComponent and calls the entry point once. After that, getContext, the layout inflater
 * and the ViewModel factory all hand out Hilt-aware versions.
 */
package app.payments.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in ensureContextWrapper and kept for the fragment's life. onAttach uses it to
     * check that a later attach comes from the same activity.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from the flag check at the same moment the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the fragment loses its base context.
     */
    public boolean hasParentContext;
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // A fragment re-attached to a new activity would keep a wrapper tied to the old one, so
        // checkState throws IllegalStateException instead.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach; the flag makes the entry point fire only
        // once.
        if (!injected) {
            injected = true;
            FragmentInjectEntryPoint entryPoint = (FragmentInjectEntryPoint) generatedComponent();
            TopupFragment fragment = (TopupFragment) this;
            entryPoint.injectTopupFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjectEntryPoint entryPoint = (FragmentInjectEntryPoint) generatedComponent();
            TopupFragment fragment = (TopupFragment) this;
            entryPoint.injectTopupFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // With no base context and the flag false it returns null, as a detached fragment normally
        // does. Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
