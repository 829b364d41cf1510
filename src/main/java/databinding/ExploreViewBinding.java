/*
 * Holds references to the views of one inflated layout as public final fields. The constructor
 * stores each argument in the field of the same name, and getRoot hands back the top-level
 * constraint layout. Because the fields are final, the set of views is fixed once the binding is
 * built.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * The finding-match result (the stub layout of fragment_finding_match), bound by ExploreViewBinder: the yes and no sides with their users, prices and the winner's take.
 */
public final class ExploreViewBinding implements ViewBinding {
    /**
     * This is the view getRoot returns; every other field is a view inside it.
     */
    public final ConstraintLayout rootView;
    public final Button dismissButton;
    /**
     * A guideline is an invisible line that other views are constrained to, not a drawn widget.
     */
    public final Guideline guideline;
    public final AppCompatImageView stillSearchingIndicator;
    public final AppCompatImageView ivTrophy;
    public final AppCompatImageView ivUserYou;
    public final AppCompatImageView ivWinningStar;
    /**
     * noView and yesView are typed as plain TextView, while the other labels are
     * AppCompatTextView, so code handling all labels alike must use the TextView type.
     */
    public final TextView noView;
    public final AppCompatTextView tvMatchFound;
    public final AppCompatTextView noWithAmount;
    public final AppCompatTextView tvSpinWheel;
    public final AppCompatTextView yesAmount;
    public final AppCompatTextView yesUserLabel;
    public final AppCompatTextView noAmount;
    public final AppCompatTextView noUserLabel;
    public final AppCompatTextView stillSearchingText;
    public final AppCompatTextView winnerTakes;
    public final AppCompatTextView yesWithAmount;
    public final TextView yesView;

    /**
     * Every argument is stored as given with no null check, so a missing view surfaces only when
     * its field is used.
     */
    public ExploreViewBinding(ConstraintLayout rootView, Button dismissButton, Guideline guideline, AppCompatImageView stillSearchingIndicator, AppCompatImageView ivTrophy, AppCompatImageView ivUserYou, AppCompatImageView ivWinningStar, TextView noView, AppCompatTextView tvMatchFound, AppCompatTextView noWithAmount, AppCompatTextView tvSpinWheel, AppCompatTextView yesAmount, AppCompatTextView yesUserLabel, AppCompatTextView noAmount, AppCompatTextView noUserLabel, AppCompatTextView stillSearchingText, AppCompatTextView winnerTakes, AppCompatTextView yesWithAmount, TextView yesView) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.guideline = guideline;
        this.stillSearchingIndicator = stillSearchingIndicator;
        this.ivTrophy = ivTrophy;
        this.ivUserYou = ivUserYou;
        this.ivWinningStar = ivWinningStar;
        this.noView = noView;
        this.tvMatchFound = tvMatchFound;
        this.noWithAmount = noWithAmount;
        this.tvSpinWheel = tvSpinWheel;
        this.yesAmount = yesAmount;
        this.yesUserLabel = yesUserLabel;
        this.noAmount = noAmount;
        this.noUserLabel = noUserLabel;
        this.stillSearchingText = stillSearchingText;
        this.winnerTakes = winnerTakes;
        this.yesWithAmount = yesWithAmount;
        this.yesView = yesView;
    }

    /**
     * Meets the ViewBinding contract by returning the root stored at construction.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
