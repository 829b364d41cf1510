/*
 * Holds typed references for an opinion card whose root and first child are both
 * ConstraintLayouts, plus an image, an icon and five text views. The caller finds the views and
 * passes them to the constructor, which stores them unchanged, and getRoot returns rootView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class OpinionCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Has the same type as rootView, so the two can be swapped at the call site without a compile
     * error; getRoot always returns rootView.
     */
    @NonNull
    public final ConstraintLayout clOpinionCard;

    @NonNull
    public final ShapeableImageView clParent;

    @NonNull
    public final AppCompatImageView cvOpinionCard;

    /**
     * The five AppCompatTextView parameters from guideline to imgPotentialWin share one type, so
     * their order in the constructor call decides which field gets which view.
     */
    @NonNull
    public final AppCompatTextView guideline;

    @NonNull
    public final AppCompatTextView guidelineVertical;

    @NonNull
    public final AppCompatTextView imgEvent;

    @NonNull
    public final AppCompatTextView imgPiggyBank;

    @NonNull
    public final AppCompatTextView imgPotentialWin;

    public OpinionCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clOpinionCard,
                              @NonNull ShapeableImageView clParent,
                              @NonNull AppCompatImageView cvOpinionCard,
                              @NonNull AppCompatTextView guideline,
                              @NonNull AppCompatTextView guidelineVertical,
                              @NonNull AppCompatTextView imgEvent,
                              @NonNull AppCompatTextView imgPiggyBank,
                              @NonNull AppCompatTextView imgPotentialWin) {
        this.rootView = rootView;
        this.clOpinionCard = clOpinionCard;
        this.clParent = clParent;
        this.cvOpinionCard = cvOpinionCard;
        this.guideline = guideline;
        this.guidelineVertical = guidelineVertical;
        this.imgEvent = imgEvent;
        this.imgPiggyBank = imgPiggyBank;
        this.imgPotentialWin = imgPotentialWin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
