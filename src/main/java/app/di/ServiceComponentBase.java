/*
 * Abstract supertype for the service component, adding the Firebase messaging service injector.
 */
package app.di;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent, messaging.BetterFirebaseMessagingServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
