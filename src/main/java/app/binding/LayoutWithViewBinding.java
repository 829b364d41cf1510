/*
 * Binding of a ConstraintLayout root plus a content view: getRoot delegates to getLayout, and both
 * branches of each switch yield rootView, so any variant value gives the same root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutWithViewBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View content;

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
     * variant is stored as given with no range check; content is held for callers and never
     * returned by the getters.
     */
    public LayoutWithViewBinding(@NonNull ConstraintLayout rootView, @NonNull View content, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.content = content;
    }
}
