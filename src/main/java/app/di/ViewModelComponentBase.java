/*
 * Abstract supertype combining AppComponent's application injection with Hilt entry points that
 * hand out retained-activity and service component builders and the fragment context flag.
 */
package app.di;

public abstract class ViewModelComponentBase implements AppComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
