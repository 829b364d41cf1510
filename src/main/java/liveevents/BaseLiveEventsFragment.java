/*
 * Hilt base of LiveEventsContainerFragment: it builds the fragment's component lazily under a
 * lock, wraps the host context so lookups resolve through that component, and injects the fragment
 * on first attach. Both onAttach overloads run ensureContextWrapper and then check the injected
 * flag, so whichever runs first does the injection. getContext and the layout inflater hand out
 * wrapped contexts, and the view-model factory is Hilt's fragment factory built over the default
 * one.
 */
package liveevents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment;

import livecontainer.LiveEventsContainerInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseLiveEventsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Read from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean contextFallback;
    /**
     * Volatile plus componentLock give double-checked creation in generatedComponent, so at most
     * one manager is built per fragment.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseLiveEventsFragment() {
        super();
    }

    public BaseLiveEventsFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Lazily wraps the host context so injected components can be resolved from it. */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            // Made only once; a later attach keeps the first wrapper, which is why
            // onAttach(Activity) checks that its activity is the same one.
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            this.contextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // A fragment re-attached to a different activity would still hold a wrapper around the old
        // one, so this state check fails; a first attach, or a second attach to the same activity,
        // passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag keeps injection to one call even if both onAttach overloads run during one
        // attach; the cast requires the subclass to be LiveEventsContainerFragment.
        if (!this.injected) {
            this.injected = true;
            ((LiveEventsContainerInjector)this.generatedComponent()).injectLiveEventsContainerFragment((LiveEventsContainerFragment)this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LiveEventsContainerInjector)this.generatedComponent()).injectLiveEventsContainerFragment((LiveEventsContainerFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapping the inflater's, so they can
        // reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment)this));
    }

    @Override
    public final Object generatedComponent() {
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
        // When detached, this returns null unless contextFallback is set; otherwise it returns the
        // wrapper, creating it if needed.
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
