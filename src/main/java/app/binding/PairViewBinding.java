/*
 * Holds two views and picks the root by variant: variant 1 returns firstView as a Button, any
 * other value returns it through getLayout as a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

final public class PairViewBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final View firstView;

    public final View secondView;

    public PairViewBinding(View firstView, View secondView, int variant) {
        this.variant = variant;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0 -> {
                return getLayout();
            }
            case 1 -> {
                // The cast fails with ClassCastException unless firstView really is a Button;
                // secondView never affects the root.
                return (Button) firstView;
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
                // Both branches cast, so a firstView that is not a ConstraintLayout throws here.
                return (ConstraintLayout) firstView;
            }
            default -> {
                return (ConstraintLayout) firstView;
            }
        }
    }
}
