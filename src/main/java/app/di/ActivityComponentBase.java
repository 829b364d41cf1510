/*
 * Abstract supertype that bundles the Hilt retained-activity component interfaces and entry
 * points; ActivityRetainedComponentImpl extends it and supplies their methods.
 */
package app.di;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
