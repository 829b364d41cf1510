/*
 * Abstract supertype combining Hilt's view-model factories entry point with the
 * generated-component marker.
 */
package app.di;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
