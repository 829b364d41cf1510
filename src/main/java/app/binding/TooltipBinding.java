/*
 * Inflates the tooltip layout and binds its parts: a ConstraintLayout root, two ConstraintLayout
 * groups, six ImageViews and a TextView. inflate creates the view tree, attaches it to the parent
 * if asked, then looks up each child by id and builds the binding, throwing on the first id that
 * is missing. The constructor only stores views, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.prod.R;

public final class TooltipBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDownArrows;

    @NonNull
    public final ConstraintLayout clUpArrows;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ImageView imgDownLeft;

    @NonNull
    public final ImageView imgDownOverText;

    @NonNull
    public final ImageView imgUp;

    @NonNull
    public final ImageView imgUpLeftArrow;

    @NonNull
    public final ImageView imgUpLeftOverText;

    @NonNull
    public final TextView tvTooltip;

    public TooltipBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout clDownArrows, @NonNull ConstraintLayout clUpArrows,
                           @NonNull ImageView imgDown, @NonNull ImageView imgDownLeft,
                           @NonNull ImageView imgDownOverText, @NonNull ImageView imgUp,
                           @NonNull ImageView imgUpLeftArrow, @NonNull ImageView imgUpLeftOverText,
                           @NonNull TextView tvTooltip) {
        this.rootView = rootView;
        this.clDownArrows = clDownArrows;
        this.clUpArrows = clUpArrows;
        this.imgDown = imgDown;
        this.imgDownLeft = imgDownLeft;
        this.imgDownOverText = imgDownOverText;
        this.imgUp = imgUp;
        this.imgUpLeftArrow = imgUpLeftArrow;
        this.imgUpLeftOverText = imgUpLeftOverText;
        this.tvTooltip = tvTooltip;
    }

    @NonNull
    public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from the parent
        // without adding the view; the add happens below only when attachToParent is set.
        View rootView = inflater.inflate(R.layout.layout_tooltip, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false, since this call throws
            // NullPointerException on a null parent.
            parent.addView(rootView);
        }

        int id;
        // Nine ids are checked in a fixed order; a break on the first null leaves the block with
        // id naming the missing view.
        missingId:
        {
            id = R.id.clDownArrows;
            // Each lookup casts the found view, so a view of another type throws
            // ClassCastException rather than taking the missing-id path.
            ConstraintLayout clDownArrows = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clDownArrows == null) {
                break missingId;
            }

            id = R.id.clUpArrows;
            ConstraintLayout clUpArrows = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clUpArrows == null) {
                break missingId;
            }

            id = R.id.img_down;
            ImageView imgDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.img_down_left;
            ImageView imgDownLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgDownLeft == null) {
                break missingId;
            }

            id = R.id.img_down_over_text;
            ImageView imgDownOverText = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgDownOverText == null) {
                break missingId;
            }

            id = R.id.img_up;
            ImageView imgUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgUp == null) {
                break missingId;
            }

            id = R.id.img_up_left_arrow;
            ImageView imgUpLeftArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgUpLeftArrow == null) {
                break missingId;
            }

            id = R.id.img_up_left_over_text;
            ImageView imgUpLeftOverText = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgUpLeftOverText == null) {
                break missingId;
            }

            // The root is cast before the last lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even if tv_tooltip is present.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.tv_tooltip;
            TextView tvTooltip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTooltip == null) {
                break missingId;
            }

            return new TooltipBinding(root, clDownArrows, clUpArrows, imgDown,
                    imgDownLeft, imgDownOverText, imgUp, imgUpLeftArrow, imgUpLeftOverText, tvTooltip);
        }
        // When a lookup fails after attachToParent was set, the inflated view has already been
        // added to parent before this exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
