/*
 * Keeps the views of one inflated sheet layout as public final fields, set once by the
 * constructor. Two fields are themselves bindings, one for the trade quantity section and one for
 * the seekbar section, so their views are reached through them, for example
 * includeSeekbar.seekBarQuantity. getRoot returns the scrolling container at the top.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.binding.TradeQuantityBinding;

/**
 * The opinion sheet's views (layout fragment_opinions), looked up by OpinionsFragment.onCreateView.
 */
public final class FragmentOpinionsBinding implements ViewBinding {
    /**
     * As a NestedScrollView, the root lets the whole sheet scroll as one when its content is
     * taller than the space given to it.
     */
    public final NestedScrollView rootView;
    public final Button btnCancel;
    public final Button btnSubmit;
    public final CheckBox checkboxCnfrm;
    public final ConstraintLayout clFees;
    public final ConstraintLayout clInsufficientBalance;
    public final AppCompatImageView imgExclusiveFees;
    public final AppCompatImageView imgExclusiveFeesInsufficient;
    /**
     * This field and the next hold bindings of included layouts rather than views, and each one's
     * own getRoot gives that section's top view.
     */
    public final TradeQuantityBinding includeOpinions;
    public final IncludeSeekbarBinding includeSeekbar;
    /**
     * A ComposeView hosts Compose content inside this view layout; what it shows is set on it
     * separately.
     */
    public final ComposeView promoStrip;
    public final AppCompatTextView tvAvailableBalance;
    public final AppCompatTextView tvAvailableBalanceInsufficient;
    public final AppCompatTextView tvBtnTopUp;
    public final AppCompatTextView tvDisclaimer;
    public final AppCompatTextView tvNo;
    public final AppCompatTextView tvPlatformFees;
    public final AppCompatTextView tvYes;

    /**
     * Assigns each argument unchanged, with the parameters in the same order as the fields.
     */
    public FragmentOpinionsBinding(NestedScrollView rootView, Button btnCancel, Button btnSubmit, CheckBox checkboxCnfrm, ConstraintLayout clFees, ConstraintLayout clInsufficientBalance, AppCompatImageView imgExclusiveFees, AppCompatImageView imgExclusiveFeesInsufficient, TradeQuantityBinding includeOpinions, IncludeSeekbarBinding includeSeekbar, ComposeView promoStrip, AppCompatTextView tvAvailableBalance, AppCompatTextView tvAvailableBalanceInsufficient, AppCompatTextView tvBtnTopUp, AppCompatTextView tvDisclaimer, AppCompatTextView tvNo, AppCompatTextView tvPlatformFees, AppCompatTextView tvYes) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.checkboxCnfrm = checkboxCnfrm;
        this.clFees = clFees;
        this.clInsufficientBalance = clInsufficientBalance;
        this.imgExclusiveFees = imgExclusiveFees;
        this.imgExclusiveFeesInsufficient = imgExclusiveFeesInsufficient;
        this.includeOpinions = includeOpinions;
        this.includeSeekbar = includeSeekbar;
        this.promoStrip = promoStrip;
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvAvailableBalanceInsufficient = tvAvailableBalanceInsufficient;
        this.tvBtnTopUp = tvBtnTopUp;
        this.tvDisclaimer = tvDisclaimer;
        this.tvNo = tvNo;
        this.tvPlatformFees = tvPlatformFees;
        this.tvYes = tvYes;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
