/*
 * Retained-activity component: it hands out ActivityComponentBuilder instances tied to itself and
 * the application component, and exposes one lifecycle object that is created lazily.
 */
package app.di;

public final class ActivityRetainedComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * Wrapped by DoubleCheck in the constructor, so the first get() creates the lifecycle and
     * later calls return that same object for this component.
     */
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> provider;

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    public static final class LazyProvider<T> implements javax.inject.Provider<T> {

        @Override
        public T get() {
            // Returns a new RetainedLifecycleImpl on each call; the unchecked cast holds only
            // while T is a supertype such as ActivityRetainedLifecycle.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentImpl(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        LazyProvider lp = new LazyProvider();
        this.provider = dagger.internal.DoubleCheck.provider(lp);
    }
}
