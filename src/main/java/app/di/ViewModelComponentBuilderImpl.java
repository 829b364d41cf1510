package app.di;

import androidx.lifecycle.g0_2;

/**
 * Holds the parent components for building a view-model component.
 */
public final class ViewModelComponentBuilderImpl implements ht.e_2 {
  public final AppComponentImpl appComponentImpl;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  /**
   * Both this field and the next start null, because the constructor sets only the parent
   * components.
   */
  public g0_2 savedStateHandle;

  public dt.c_2 viewModel;

  public ViewModelComponentBuilderImpl(final AppComponentImpl appComponentImpl,
      final ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.appComponentImpl = appComponentImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

}
