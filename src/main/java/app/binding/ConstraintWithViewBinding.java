/*
 * View binding that pairs a ConstraintLayout root with a content view. getRoot goes through
 * getLayout, and every branch of both switches returns the same rootView, so variant is only
 * stored and never changes which view comes back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

final public class ConstraintWithViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final int variant;

    @NonNull
    public final View content;

    public ConstraintWithViewBinding(@NonNull ConstraintLayout rootView, @NonNull View content, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        // content is kept for callers; neither getter returns it.
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0 -> {
                return getLayout();
            }
            case 1 -> {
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
            case 1 -> {
                return rootView;
            }
            default -> {
                return rootView;
            }
        }
    }
}
