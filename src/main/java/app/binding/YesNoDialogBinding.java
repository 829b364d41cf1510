/*
 * Binds a yes/no dialog layout whose root is a ConstraintLayout, exposing its two buttons and four
 * text views. bind looks up eleven children in a fixed order and stops at the first one missing.
 * The five guidelines must be present but are not kept in the binding. The root is cast only after
 * every lookup has succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.drabetia.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YesNoDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnNo;

  public final Button btnYes;

  public final TextView noView;

  public final TextView tvInstantMatchNo;

  public final TextView tvInstantMatchYes;

  public final TextView yesView;

  public YesNoDialogBinding(ConstraintLayout rootView, Button btnNo,
      Button btnYes, TextView noView, TextView tvInstantMatchNo,
      TextView tvInstantMatchYes, TextView yesView) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.noView = noView;
    this.tvInstantMatchNo = tvInstantMatchNo;
    this.tvInstantMatchYes = tvInstantMatchYes;
    this.yesView = yesView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static YesNoDialogBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; a missing
    // guidelineLeft, for example, ends the chain after five successful lookups and reports that
    // id.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Binding fails if any guideline is absent, even though no field stores it, so removing a
      // guideline from the layout breaks bind.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_inner_no;
      Guideline guidelineInnerNo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerNo == null) {
        break missingId;
      }

      id = R.id.guideline_inner_yes;
      Guideline guidelineInnerYes = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerYes == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.no_view;
      TextView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.tvInstantMatchNo;
      TextView tvInstantMatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantMatchNo == null) {
        break missingId;
      }

      id = R.id.tvInstantMatchYes;
      TextView tvInstantMatchYes = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantMatchYes == null) {
        break missingId;
      }

      id = R.id.yes_view;
      TextView yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even though
      // all children were found.
      return new YesNoDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, noView,
          tvInstantMatchNo, tvInstantMatchYes, yesView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
