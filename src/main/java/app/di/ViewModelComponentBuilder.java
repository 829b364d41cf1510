package app.di;

/**
 * Keeps the application component for building view-model components.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public ViewModelComponentBuilder(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }
}
