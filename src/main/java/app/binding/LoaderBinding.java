/*
 * Binds a layout whose root is a ConstraintLayout holding a Lottie animation view. bind only
 * checks that the loader view exists; it keeps the root alone, with variant 0, and both getters
 * return that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.drabetia.prod.R;

final public class LoaderBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final int variant;

    public LoaderBinding(@NonNull ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @NonNull
    @Override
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
                return this.rootView;
            }
            default -> {
                return this.rootView;
            }
        }
    }

    @NonNull
    public static LoaderBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labelled block by break jumps to the throw below, with id still holding the
        // id that was not found.
        missingId:
        {
            id = R.id.loader;
            final var loader = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after the loader lookup has passed.
            return new LoaderBinding((ConstraintLayout) rootView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
