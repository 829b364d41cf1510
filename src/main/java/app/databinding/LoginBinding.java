/*
 * A view binding that holds references to the already-inflated views of the finding-match layout,
 * plus an int variant, and exposes the outer layout through getRoot().
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The finding-match sheet (layout fragment_finding_match): the radar while searching and the stub the result is inflated into.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clFindingMatch;
    public final AppCompatImageView ivRadar;
    public final AppCompatImageView ivRadarUsers;
    public final AppCompatTextView tvFindingMatchForYou;
    public final AppCompatTextView tvOpinionPlacedTitle;
    /**
     * A ViewStub inflates its layout only when asked; until then this reference is the stub
     * itself, and once inflated the stub leaves the view hierarchy.
     */
    public final ViewStub viewStubMatchFound;
    public final int variant;

    public LoginBinding(ConstraintLayout rootView, ConstraintLayout clFindingMatch, AppCompatImageView ivRadar, AppCompatImageView ivRadarUsers, AppCompatTextView tvFindingMatchForYou, AppCompatTextView tvOpinionPlacedTitle, ViewStub viewStubMatchFound, int variant) {
        this.rootView = rootView;
        this.clFindingMatch = clFindingMatch;
        this.ivRadar = ivRadar;
        this.ivRadarUsers = ivRadarUsers;
        this.tvFindingMatchForYou = tvFindingMatchForYou;
        this.tvOpinionPlacedTitle = tvOpinionPlacedTitle;
        this.viewStubMatchFound = viewStubMatchFound;
        this.variant = variant;
    }

    /**
     * getRoot() returns the stored rootView, the outer ConstraintLayout, not clFindingMatch.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
