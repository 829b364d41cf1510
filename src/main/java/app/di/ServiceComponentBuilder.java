package app.di;

/**
 * Keeps the application component so it can build service-level components.
 */
public final class ServiceComponentBuilder implements ht.b_2 {
    public final AppComponentImpl appComponentImpl;

    public ServiceComponentBuilder(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }
}
