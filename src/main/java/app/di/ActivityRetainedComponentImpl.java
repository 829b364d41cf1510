package app.di;

/**
 * Links the application component to per-activity components and exposes a single provider.
 */
public final class ActivityRetainedComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public xt.a_2<dt.a_2> provider;

    @Override
    public ht.a_2 b() {
        // Each call returns a new activity builder tied to this retained component.
        return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public dt.a_2 a() {
        return provider.get();
    }

    /**
     * Every get() returns a new instance. Any reuse depends on the wrapper applied to it in the
     * constructor.
     */
    public static final class LazyProvider<T> implements xt.a_2<T> {

        @Override
        public T get() {
            return (T) new it.e_2();
        }
    }

    public ActivityRetainedComponentImpl(final AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        LazyProvider lp = new LazyProvider();
        // The raw provider is wrapped once and stored, so later calls to a() go through the
        // wrapper.
        this.provider = mt.a_2.a(lp);
    }
}
