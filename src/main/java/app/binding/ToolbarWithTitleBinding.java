/*
 * Binds a toolbar and its title text view under a given root, keeping a variant that decides
 * whether the root is cast when returned. bind requires both children, throws a
 * NullPointerException naming the first missing id, and always builds variant 1.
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
public final class ToolbarWithTitleBinding implements ViewBinding {
  public final int variant;

  public final View rootView;

  public final View toolbar;

  public final View tvToolbarTitle;

  public ToolbarWithTitleBinding(View rootView, View toolbar, View tvToolbarTitle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  public final View getRoot() {
    // Only variant 0 casts to ConstraintLayout. Variant 1, the one bind builds, returns the root
    // as a plain View, so a root of any type passes here.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return rootView;
    }
  }

  public static ToolbarWithTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Variant 1 makes getRoot return this root without any cast.
      return new ToolbarWithTitleBinding((View) rootView, toolbar, tvToolbarTitle, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
