/*
 * Holds the views of a submit form: a checkbox, a submit button, an input field and a label, under
 * a constraint-layout root. The constructor only stores the references it is given, and getRoot
 * returns the root passed in, as the ViewBinding contract expects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class SubmitFormBinding implements androidx.viewbinding.ViewBinding {

  public final CheckBox checkBox;

  public final Button submitButton;

  public final TextInputEditText inputField;

  public final AppCompatTextView label;

  public final ConstraintLayout root;

  public SubmitFormBinding(
    ConstraintLayout rootView,
    CheckBox checkBox,
    Button submitButton,
    TextInputEditText inputField,
    AppCompatTextView label
  ) {
    this.root = rootView;

    this.checkBox = checkBox;

    this.submitButton = submitButton;

    this.inputField = inputField;

    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
