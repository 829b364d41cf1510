/*
 * Binds the trade quantity layout, whose root is a ConstraintLayout. bind walks sixteen ids: six
 * are only required to exist, and the other ten are passed on to the constructor, which stores
 * them with the root. A missing id stops the walk and throws with that id's resource name, and
 * getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.prod.R;

public final class TradeQuantityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final AppCompatImageView imgMins;

    @NonNull
    public final AppCompatImageView imgPlus;

    @NonNull
    public final AppCompatImageView imgPotentialWin;

    @NonNull
    public final AppCompatTextView amountPutText;

    @NonNull
    public final TextView tvLiquidity;

    @NonNull
    public final AppCompatTextView tvMaxQty;

    @NonNull
    public final TextView playWithTopupText;

    @NonNull
    public final AppCompatTextView potentialWinText;

    @NonNull
    public final AppCompatTextView quantityLabelText;

    /**
     * Parameters liquidityText and maxQuantityText land in tvLiquidity and tvMaxQty; four
     * AppCompatTextView parameters and three AppCompatImageView parameters share types, so a
     * swapped argument compiles and binds the wrong view.
     */
    public TradeQuantityBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull EditText etQuantity, @NonNull AppCompatImageView imgMins,
                                 @NonNull AppCompatImageView imgPlus, @NonNull AppCompatImageView imgPotentialWin,
                                 @NonNull AppCompatTextView amountPutText, @NonNull TextView liquidityText,
                                 @NonNull AppCompatTextView maxQuantityText, @NonNull TextView playWithTopupText,
                                 @NonNull AppCompatTextView potentialWinText, @NonNull AppCompatTextView quantityLabelText) {
        // Stores each view exactly as passed; no lookup or null check happens in the constructor,
        // so it accepts views that bind would reject as missing.
        this.rootView = rootView;
        this.etQuantity = etQuantity;
        this.imgMins = imgMins;
        this.imgPlus = imgPlus;
        this.imgPotentialWin = imgPotentialWin;
        this.amountPutText = amountPutText;
        this.tvLiquidity = liquidityText;
        this.tvMaxQty = maxQuantityText;
        this.playWithTopupText = playWithTopupText;
        this.potentialWinText = potentialWinText;
        this.quantityLabelText = quantityLabelText;
    }

    /**
     * Checks each id in a fixed order under rootView and throws on the first null result from
     * ViewBindings.findChildViewById. Each result is cast to a fixed type, so a view of another type throws
     * ClassCastException.
     */
    @NonNull
    public static TradeQuantityBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block collects every view; each break jumps straight to the throw, with id
        // already set to the failing lookup.
        missingId:
        {
            // These views are required but not kept in the binding.
            id = R.id.cl_amount;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.cl_quantity_amount;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.crd_trade_price;
            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast here, so divider may be a view of any type as long as it exists.
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // From here the found views are kept in locals for the constructor, except the two
            // label ids checked further down.
            id = R.id.et_quantity;
            // A missing et_quantity is reported only after the four container checks above have
            // passed, so an error naming it means those views were found.
            EditText etQuantity = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.img_mins;
            AppCompatImageView imgMins = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgMins == null) {
                break missingId;
            }

            id = R.id.img_plus;
            AppCompatImageView imgPlus = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.img_potential_win;
            AppCompatImageView imgPotentialWin = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgPotentialWin == null) {
                break missingId;
            }

            id = R.id.tv_amount_put;
            AppCompatTextView amountPutText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (amountPutText == null) {
                break missingId;
            }

            id = R.id.tv_liquidity;
            // liquidityText and playWithTopupText are typed as plain TextView, unlike the
            // AppCompatTextView lookups around them, so any TextView passes the cast.
            TextView liquidityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (liquidityText == null) {
                break missingId;
            }

            id = R.id.tv_max_qty;
            AppCompatTextView maxQuantityText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (maxQuantityText == null) {
                break missingId;
            }

            id = R.id.tv_play_with_topup;
            TextView playWithTopupText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playWithTopupText == null) {
                break missingId;
            }

            id = R.id.tv_potential_win;
            AppCompatTextView potentialWinText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (potentialWinText == null) {
                break missingId;
            }

            id = R.id.tv_potential_win_label;
            // This and the next label sit between stored lookups but are only checked; a missing
            // one still reports its own id.
            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_putin_label;
            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_quantity_label;
            AppCompatTextView quantityLabelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (quantityLabelText == null) {
                break missingId;
            }

            // The root is cast only after all sixteen lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException, not with the missing-id message.
            return new TradeQuantityBinding((ConstraintLayout) rootView, etQuantity, imgMins, imgPlus,
                    imgPotentialWin, amountPutText, liquidityText, maxQuantityText, playWithTopupText,
                    potentialWinText, quantityLabelText);
        }
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind cast from the passed root view, or whatever root
        // the constructor was given.
        return rootView;
    }
}
