/*
 * Binding for a ConstraintLayout that must contain the views not_found_desc,
 * not_found_illustration and not_found_title. bind looks these up, and the constructor takes them
 * but stores only the root, so callers get just the root back through getRoot and getLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.prod.R;

final public class NotFoundBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final int variant;

    public NotFoundBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView notFoundDesc,
                           @NonNull ImageView notFoundIllustration, @NonNull AppCompatTextView notFoundTitle) {
        // The variant is fixed at 1 here, yet both getters return rootView for any variant.
        this.variant = 1;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0 -> {
                return getLayout();
            }
            default -> {
                return getLayout();
            }
        }
    }

    @NonNull
    public final ConstraintLayout getLayout() {
        switch (variant) {
            case 0 -> {
                return rootView;
            }
            default -> {
                return rootView;
            }
        }
    }

    @NonNull
    public static NotFoundBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in the order description, illustration, title; the first one missing
        // ends the block, and the thrown message carries that id's resource name.
        missingId:
        {
            id = R.id.not_found_desc;
            final var notFoundDesc = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notFoundDesc == null) {
                break missingId;
            }
            id = R.id.not_found_illustration;
            final var notFoundIllustration = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notFoundIllustration == null) {
                break missingId;
            }
            id = R.id.not_found_title;
            final var notFoundTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notFoundTitle == null) {
                break missingId;
            }
            // The root cast runs only after all three children were found; a root of another type
            // throws ClassCastException.
            return new NotFoundBinding((ConstraintLayout) rootView, notFoundDesc, notFoundIllustration, notFoundTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
