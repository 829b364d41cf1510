/*
 * Holds typed references for an order item card rooted at a ShadowCardView: one image and five
 * text views, all passed to the constructor and stored unchanged. getRoot returns the card itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drabetia.common.ui.ShadowCardView;

import androidx.viewbinding.ViewBinding;

public final class OrderItemBinding implements ViewBinding {
    @NonNull
    public final ShadowCardView rootView;

    @NonNull
    public final AppCompatImageView cvMatchedOrders;

    @NonNull
    public final AppCompatTextView imgPiggyBank;

    @NonNull
    public final AppCompatTextView imgPotentialWin;

    @NonNull
    public final AppCompatTextView llPotentialWinAmount;

    @NonNull
    public final AppCompatTextView tvChoice;

    @NonNull
    public final AppCompatTextView tvDate;

    /**
     * Five consecutive parameters are AppCompatTextView, so the argument order alone maps views to
     * imgPiggyBank, imgPotentialWin, llPotentialWinAmount, tvChoice and tvDate; a swap compiles
     * without error.
     */
    public OrderItemBinding(@NonNull ShadowCardView rootView,
                            @NonNull AppCompatImageView cvMatchedOrders,
                            @NonNull AppCompatTextView imgPiggyBank,
                            @NonNull AppCompatTextView imgPotentialWin,
                            @NonNull AppCompatTextView llPotentialWinAmount,
                            @NonNull AppCompatTextView tvChoice,
                            @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.cvMatchedOrders = cvMatchedOrders;
        this.imgPiggyBank = imgPiggyBank;
        this.imgPotentialWin = imgPotentialWin;
        this.llPotentialWinAmount = llPotentialWinAmount;
        this.tvChoice = tvChoice;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
