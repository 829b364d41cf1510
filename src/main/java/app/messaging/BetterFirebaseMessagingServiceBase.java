/*
 * Builds the service's component lazily and injects the messaging service from it before
 * FirebaseMessagingService's own onCreate runs. inject sets its flag before asking for the
 * component, so a repeated call returns at once. generatedComponent creates the
 * ServiceComponentManager under a lock only on first use.
 */
package app.messaging;

import com.drabetia.coreessentials.pushnotification.BetterFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import messaging.BetterFirebaseMessagingServiceInjector;

/**
 * Hilt's base of BetterFirebaseMessagingService: the service component, and injection once, at
 * the start of onCreate.
 */
public abstract class BetterFirebaseMessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes first so the injected fields are in place before the superclass's
        // onCreate runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the second check inside the lock stops two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BetterFirebaseMessagingServiceInjector) generatedComponent())
                .injectBetterFirebaseMessagingService((BetterFirebaseMessagingService) this);
    }
}
