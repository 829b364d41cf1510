/*
 * Base for a bottom sheet that injects itself through Hilt. Attaching builds a wrapped context
 * once, then casts the generated component to HiltFragmentInjector and calls injectFragment,
 * guarded by injected so this happens at most once per instance. The component manager is created
 * lazily under componentLock. getContext returns the cached wrapper, the layout inflater is cloned
 * into a fresh wrapper, and the default ViewModel factory is wrapped for Hilt. The casts mean only
 * LowBalanceBottomSheet can be attached without a ClassCastException.
 */
package app.lowbalance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Holds whether the getContext fix was disabled, read when the wrapper was built; getContext
     * uses it to decide whether to keep returning the wrapper once the base context is gone.
     */
    public boolean baseContextInjected;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Builds the wrapper only once. baseContextInjected keeps the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base
     * context at that moment.
     */
    public final void ensureContextWrapper() {
        // The wrapper is built on the first call only and reused by every later attach, which is
        // why onAttach(Activity) checks that it still belongs to the same activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.baseContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper points at another activity, e.g. a
        // retained fragment reattached after its activity was recreated.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting and shared by both onAttach overloads, so a second attach skips
        // injection.
        this.injected = true;
        HiltFragmentInjector injector = (HiltFragmentInjector) generatedComponent();
        // Fails fast if this is not the concrete fragment
        LowBalanceBottomSheet sheet = (LowBalanceBottomSheet) this;
        injector.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HiltFragmentInjector injector = (HiltFragmentInjector) generatedComponent();
        // Fails fast if this is not the concrete fragment
        LowBalanceBottomSheet sheet = (LowBalanceBottomSheet) this;
        injector.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager under componentLock,
        // and later calls skip the lock.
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
        // Before the first attach, or after detach when baseContextInjected is false, there is no
        // context and null is returned; otherwise the cached wrapper is returned, built here if
        // needed.
        if (super.getContext() == null && !this.baseContextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested by this fragment can be built through
        // Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
