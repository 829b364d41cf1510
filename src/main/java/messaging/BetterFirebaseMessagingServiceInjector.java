package messaging;

import com.drabetia.coreessentials.pushnotification.BetterFirebaseMessagingService;

/**
 * The service's generated component is cast to this type, and the method is called once, from
 * the service's onCreate.
 */
public interface BetterFirebaseMessagingServiceInjector {
    void injectBetterFirebaseMessagingService(BetterFirebaseMessagingService betterFirebaseMessagingService);
}
