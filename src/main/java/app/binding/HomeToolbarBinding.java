/*
 * Binds the home toolbar and its title label found under a root view, tagging the binding with a
 * variant that decides how the root is returned. bind looks up both children by id and always
 * builds variant 0. For that variant getRoot hands back the root uncast, while every other variant
 * goes through getRootLayout and its cast.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// One binding class serves several layouts; variant tells which layout the views come from.
public final class HomeToolbarBinding implements ViewBinding {
  public final int variant;

  public final View rootView;

  public final View toolbarHome;

  public final View tvTitleLabel;

  public HomeToolbarBinding(View rootView, View toolbarHome, View tvTitleLabel, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toolbarHome = toolbarHome;
    this.tvTitleLabel = tvTitleLabel;
  }

  /** The toolbar and its title label under the names the screens read (toolbar, title). */
  public final Toolbar getToolbar() {
    return (Toolbar) toolbarHome;
  }

  public final android.widget.TextView getTitle() {
    return (android.widget.TextView) tvTitleLabel;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * Every branch casts, so whatever the variant, a root that is not a ConstraintLayout throws a
   * ClassCastException here.
   */
  public final ConstraintLayout getRootLayout() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static HomeToolbarBinding bind(View rootView) {
    int id;
    // The id variable keeps the last id tried, so breaking out of this block reports the first
    // view that was not found and skips any later lookups.
    missingId: {
      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      AppCompatTextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      return new HomeToolbarBinding(rootView, toolbarHome, tvTitleLabel, 0);
    }
    // For example, if the toolbar is found but tv_title_label is not, id still holds the title's
    // id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
