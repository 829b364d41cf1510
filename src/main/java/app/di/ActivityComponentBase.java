package app.di;

/**
 * These interfaces are implemented by ActivityRetainedComponentImpl, which extends this base.
 */
public abstract class ActivityComponentBase implements et.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, lt.a_2 {
}
