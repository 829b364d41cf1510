/*
 * Builder registered for the service component: service() returns it unchanged, and build() makes
 * a new ServiceComponentImpl from the application component.
 */
package app.di;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public ViewModelComponentBuilder(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
        // The service component injects from the application component alone.
        return this;
    }

    /**
     * A new ServiceComponentImpl on each call; the services it injects share only the application
     * component.
     */
    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
        return new ServiceComponentImpl(appComponentImpl);
    }
}
