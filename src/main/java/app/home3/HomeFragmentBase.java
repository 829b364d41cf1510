/*
 * Base for HomeContainerFragment that wires Dagger Hilt into the fragment. It wraps the host
 * context, builds the fragment's component on demand, and passes the fragment to
 * HomeContainerCallback.bindFragment on the first attach. Both onAttach overloads create the
 * wrapper before binding, and the injected flag limits binding to a single call. getContext, the
 * layout inflater and the view model factory all go through the same wrapper or component, so
 * anything resolved from them sees the fragment's injected scope.
 */
package app.home3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.drabetia.home.bottom_tab_home.HomeContainerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HomeFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once, on first need, from super.getContext() and reused afterwards; onAttach(Activity)
     * checks it to reject a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Recorded together with the wrapper; when true, getContext still returns the wrapper after
     * the host context is gone.
     */
    public boolean contextFallback;
    /**
     * volatile so that the unlocked read in generatedComponent sees a fully built manager from any
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HomeFragmentBase() {
        super();
    }

    public HomeFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Lazily wraps the host context so injected components can be resolved from it. */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            this.contextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // The condition holds only before the first wrapper exists or when FragmentComponentManager.findActivity of it is this
        // same activity, so reattaching to another activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag is set before bindFragment, so a repeated attach does not bind again.
        if (!this.injected) {
            this.injected = true;
            final HomeContainerCallback homeContainerCallback = (HomeContainerCallback)this.generatedComponent();
            final HomeContainerFragment homeContainerFragment = (HomeContainerFragment)this;
            homeContainerCallback.bindFragment(homeContainerFragment);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final HomeContainerCallback homeContainerCallback = (HomeContainerCallback)this.generatedComponent();
            final HomeContainerFragment homeContainerFragment = (HomeContainerFragment)this;
            homeContainerCallback.bindFragment(homeContainerFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated by this fragment resolve the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment)this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager((Fragment)this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null unless contextFallback was set; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        this.ensureContextWrapper();
        return (Context)this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, with the superclass factory as
        // the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
