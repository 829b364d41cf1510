/*
 * Binding that reuses six generic view slots for two different layouts, chosen by which
 * constructor runs. The first constructor sets variant 0 and fills the slots with ivBack,
 * ivFiveBalls, ivPowerStar, the Lottie view and two TextViews; the second sets variant 1 and fills
 * them with a ConstraintLayout, an edit text, a RadioGroup, a RadioButton, a TextInputLayout and a
 * subtitle. getRoot and getLayout return rootView for either variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

final public class RadioFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Callers need to read variant before casting a slot, since the same field holds a different
     * view type in each form.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View fifthView;

    public RadioFormBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView ivBack,
                             @NonNull ImageView ivFiveBalls,
                             @NonNull ImageView ivPowerStar,
                             @NonNull LottieAnimationView animationView,
                             @NonNull TextView tvOpinionSuccessMessage,
                             @NonNull TextView tvPlayFurtherTextView) {
        this.variant = 0;
        this.rootView = rootView;
        // In this form fourthView is the Lottie animation and fifthView a TextView.
        this.firstView = ivBack;
        this.secondView = ivFiveBalls;
        this.thirdView = ivPowerStar;
        this.fourthView = animationView;
        this.messageText = tvOpinionSuccessMessage;
        this.fifthView = tvPlayFurtherTextView;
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

    public RadioFormBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout otherTextBoxLayout,
                             @NonNull TextInputEditText otherEditText,
                             @NonNull RadioGroup optionsRadioGroup,
                             @NonNull RadioButton otherRadio,
                             @NonNull TextInputLayout otherInputLayout,
                             @NonNull TextView subtitleText
                             ) {
        this.variant = 1;
        this.rootView = rootView;
        // In this form thirdView is the RadioGroup, fourthView the RadioButton and fifthView the
        // TextInputLayout.
        this.firstView = otherTextBoxLayout;
        this.secondView = otherEditText;
        this.thirdView = optionsRadioGroup;
        this.fourthView = otherRadio;
        this.fifthView = otherInputLayout;
        this.messageText = subtitleText;
    }
}
