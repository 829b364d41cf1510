/*
 * Gives the profile activity its Hilt component, runs field injection and supplies Hilt's
 * view-model factory. The component manager is created on first request with double-checked
 * locking. inject runs from the context-available callback, so injection happens during the
 * activity's creation, before subclasses use injected fields.
 */
package com.drabetia.profile.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import profile.ProfileActivityInjector;

/**
 * Hilt's base of ProfileActivity: the activity component, the injection once a context is
 * available, and Hilt's view-model factory, which builds ProfileActivityViewModel.
 */
public abstract class ProfileHiltBase extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ProfileHiltBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second call does not inject again.
            injected = true;
            ((ProfileActivityInjector) generatedComponent()).injectProfileActivity();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
