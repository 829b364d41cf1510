package app.di;

/**
 * Base for view-model level components, which also carries the AppComponent entry point.
 */
public abstract class ViewModelComponentBase implements AppComponent, ft.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, lt.a_2 {
}
