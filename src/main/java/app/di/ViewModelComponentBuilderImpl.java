/*
 * Hilt builder for view-model components, created by the activity and fragment components. It
 * stores the saved-state handle and lifecycle passed to its setters and returns itself for
 * chaining.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilderImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final AppComponentImpl appComponentImpl;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public SavedStateHandle savedStateHandle;

  public dagger.hilt.android.ViewModelLifecycle viewModel;

  public ViewModelComponentBuilderImpl(final AppComponentImpl appComponentImpl,
      final ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.appComponentImpl = appComponentImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

  @Override
  public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilderImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
    this.viewModel = viewModelLifecycle;
    return this;
  }

  /**
   * Each call returns a new BetterViewModelFactory built from the application and retained
   * components given at construction, so every factory made for one activity shares that retained
   * component.
   */
  @Override
  public BetterViewModelFactory build() {
    return new BetterViewModelFactory(appComponentImpl, activityRetainedComponentImpl);
  }

}
