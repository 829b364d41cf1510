/*
 * Holds the views of one feed row as public final fields set by the constructor, and getRoot
 * returns the row's root. Because the root is typed as a plain View, the row's container type is
 * not exposed through this binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * One trade of the feed (layout trade_feed_item): the two users, their prices and the split between them.
 */
public final class TradeFeedItemBinding implements ViewBinding {
    /**
     * Callers that need container-specific layout behaviour must cast this field.
     */
    public final View rootView;
    public final View shadow;
    /**
     * An invisible positioning line for constraints, not a drawn widget.
     */
    public final Guideline guideline;
    public final ImageView leftImageProfile;
    public final TextView noView;
    public final ImageView rightImageFlow;
    public final TextView tvNameLeft;
    public final TextView tvNameRight;
    public final TextView yesView;

    /**
     * Assigns each argument as given, without checks.
     */
    public TradeFeedItemBinding(View rootView, View shadow, Guideline guideline, ImageView leftImageProfile, TextView noView, ImageView rightImageFlow, TextView tvNameLeft, TextView tvNameRight, TextView yesView) {
        this.rootView = rootView;
        this.shadow = shadow;
        this.guideline = guideline;
        this.leftImageProfile = leftImageProfile;
        this.noView = noView;
        this.rightImageFlow = rightImageFlow;
        this.tvNameLeft = tvNameLeft;
        this.tvNameRight = tvNameRight;
        this.yesView = yesView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
