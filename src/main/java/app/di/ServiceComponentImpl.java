/*
 * Service-level component that injects the Firebase messaging service from the application
 * component's providers.
 */
package app.di;

import com.drabetia.coreessentials.pushnotification.BetterFirebaseMessagingService;

public final class ServiceComponentImpl extends ServiceComponentBase {
    public final AppComponentImpl appComponentImpl;

    @Override
    public void injectBetterFirebaseMessagingService(BetterFirebaseMessagingService betterFirebaseMessagingService) {
        // Three fields from the session store, notification manager and language manager
        // providers, each read at the moment of injection.
        betterFirebaseMessagingService.tokenRepository = appComponentImpl.sessionStoreProvider.get();
        betterFirebaseMessagingService.notificationManager = appComponentImpl.notificationManagerProvider.get();
        betterFirebaseMessagingService.homeFinder = appComponentImpl.languageManagerProvider.get();
    }

    public ServiceComponentImpl(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }
}
