/*
 * Dagger Hilt base for HomeTabFragment. It wraps the host context for injection, creates the
 * fragment component lazily, and on the first attach passes the fragment to
 * ItemCallback.handleItem. The component manager, context wrapper and injected flag are shared by
 * both onAttach overloads, getContext, the cloned layout inflater and the view model factory, so
 * each of them resolves against one component per fragment instance.
 */
package app.home3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until ensureContextWrapper first runs; after that, onAttach(Activity) uses it to detect
     * a reattach to another activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextFallback;
    /**
     * It is read without the lock on the fast path, so volatile is needed to see a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** Lazily wraps the host context so injected components can be resolved from it. */
    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag, and later calls keep both
        // even if the host context changes.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            this.contextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // Passes only when no wrapper exists yet or FragmentComponentManager.findActivity of it is this activity, so attaching to
        // a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement ItemCallback and this object must be a
            // HomeTabFragment, or these casts throw ClassCastException.
            final ItemCallback homeTabFragmentComponent = (ItemCallback)this.generatedComponent();
            final HomeTabFragment homeTabFragment = (HomeTabFragment)this;
            homeTabFragmentComponent.handleItem(homeTabFragment);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Same one-shot guard as the Activity overload: whichever overload runs first makes the
        // handleItem call.
        if (!this.injected) {
            this.injected = true;
            final ItemCallback homeTabFragmentComponent = (ItemCallback)this.generatedComponent();
            final HomeTabFragment homeTabFragment = (HomeTabFragment)this;
            homeTabFragmentComponent.handleItem(homeTabFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment)this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that still finds it null under the lock builds the manager.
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
        // Returns null when detached unless contextFallback was recorded as true.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        this.ensureContextWrapper();
        return (Context)this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
