/*
 * Builder registered for the retained-activity component: build() creates a new
 * ActivityRetainedComponentImpl from the application component alone.
 */
package app.di;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public ServiceComponentBuilder(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        // Nothing in the retained component reads the holder.
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityRetainedComponent build() {
        // A new component on each call, so each retained component lazily creates its own
        // lifecycle object and none is shared.
        return new ActivityRetainedComponentImpl(appComponentImpl);
    }
}
