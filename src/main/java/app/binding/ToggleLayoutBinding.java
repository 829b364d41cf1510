/*
 * Wraps a single ConstraintLayout root with a variant tag; getRoot goes through getLayout, and
 * both branches of each switch return rootView, so the variant never changes the result.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToggleLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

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

    /**
     * variant is stored as passed, with no check on its value.
     */
    public ToggleLayoutBinding(@NonNull ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }
}
