/*
 * Hilt builder for FragmentComponentImpl. ActivityComponentImpl creates it with the application,
 * retained and activity components, and fragment() records the fragment and returns the builder
 * for chaining.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public Fragment fragment;


    public FragmentComponentBuilder(final AppComponentImpl appComponentImpl,
                                    final ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                    final ActivityComponentImpl activityComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Each call makes a new component from the application and activity components only; the
     * fragment component reaches the retained component through the activity component.
     */
    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(appComponentImpl, activityComponentImpl);
    }
}
