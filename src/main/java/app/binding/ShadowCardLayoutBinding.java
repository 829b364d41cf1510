/*
 * Binding shared by two card layouts, told apart by variant. Variant 0 comes from the constructor
 * taking a ShadowCardView and returns it as the root; variant 1 comes from the constructor taking
 * a Button and returns the ConstraintLayout as the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.common.ui.ShadowCardView;

public final class ShadowCardLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout layout;

    // The ShadowCardView root in variant 0, a Button in variant 1.
    @NonNull
    public final View mainView;

    @NonNull
    public final TextView amountText;

    /**
     * A plain View in variant 0, an ImageView in variant 1.
     */
    @NonNull
    public final View accessoryView;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments come in a different order than in the variant 1 constructor, with valueText before
     * accessoryView.
     */
    public ShadowCardLayoutBinding(@NonNull ShadowCardView mainView, @NonNull ConstraintLayout layout,
            @NonNull TextView amountText, @NonNull TextView valueText, @NonNull TextView unusedText,
            @NonNull View accessoryView) {
        this.variant = 0;
        this.mainView = mainView;
        this.layout = layout;
        this.amountText = amountText;
        this.valueText = valueText;
        this.accessoryView = accessoryView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0 -> {
                return (ShadowCardView) mainView;
            }
            default -> {
                return layout;
            }
        }
    }

    /**
     * Here accessoryView precedes valueText; both constructors take TextViews next to each other,
     * so swapped arguments still compile.
     */
    public ShadowCardLayoutBinding(@NonNull ConstraintLayout layout, @NonNull Button mainView,
            @NonNull TextView amountText, @NonNull ImageView accessoryView, @NonNull TextView valueText,
            @NonNull TextView unusedText) {
        this.variant = 1;
        this.layout = layout;
        this.mainView = mainView;
        this.amountText = amountText;
        this.accessoryView = accessoryView;
        this.valueText = valueText;
    }
}
