/*
 * Hilt builder for ActivityComponentImpl, created by ActivityRetainedComponentImpl with the
 * application and retained components. It records the activity handed to activity() and returns
 * itself for chaining, and build() makes a new component from the two stored parents on every
 * call.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponentImpl appComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    public ActivityComponentBuilder(final AppComponentImpl appComponentImpl, final ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl);
    }
}
