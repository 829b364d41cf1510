/*
 * Gives the dialog fragment a fragment component built lazily on first use and routes its
 * view-model requests through Hilt's factory, which wraps the default one. generatedComponent
 * creates the manager at most once and then asks it for the component.
 */
package app.lorrovio;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base of UnauthorizedErrorFragment: the fragment component and Hilt's view-model factory
 * (the dialog's content asks for UnauthorizedViewModel). The fragment has no injected fields.
 */
public abstract class UnauthorizedErrorFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is unset, and the inner check
        // stops two threads each building one.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
