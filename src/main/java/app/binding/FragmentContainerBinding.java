/*
 * Holds the views of one of several container layouts, with variant recording which layout filled
 * it. The first constructor takes the variant and two text views. The second fixes variant 1 and
 * stores a progress bar and a list in the same two slots. getRoot casts the stored root according
 * to variant, so a root of the wrong type throws a ClassCastException.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.common.ui.ShadowCardView;

import androidx.viewbinding.ViewBinding;

// One binding class serves several layouts; variant tells which layout the views come from.
public final class FragmentContainerBinding implements ViewBinding {
  public final int variant;

  public final ViewGroup rootView;

  public final ViewGroup contentLayout;

  /**
   * Typed as Object so it can hold either a plain View from the first constructor or an
   * IncludedViewBinding from the second; readers must cast according to variant.
   */
  public final Object includedView;

  public final View firstView;

  public final View secondView;

  public FragmentContainerBinding(ViewGroup rootView, ViewGroup contentLayout, View includedView,
      TextView firstView, TextView secondView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedView = includedView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public final ConstraintLayout getRootLayout() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        // Any variant other than 0 or 1 expects the root to be a ShadowCardView.
        return (ShadowCardView) rootView;
    }
  }

  public FragmentContainerBinding(ConstraintLayout rootView, IncludedViewBinding includedView,
      ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView) {
    this.variant = 1;
    this.rootView = rootView;
    this.includedView = includedView;
    this.contentLayout = contentLayout;
    this.firstView = progressBar;
    this.secondView = recyclerView;
  }
}
