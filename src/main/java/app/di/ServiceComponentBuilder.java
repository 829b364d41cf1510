package app.di;

/**
 * Keeps the application component so it can build service-level components.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public ServiceComponentBuilder(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }
}
