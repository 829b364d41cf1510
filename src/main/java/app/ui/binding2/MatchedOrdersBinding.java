/*
 * Holds typed references for a matched-orders card rooted at a ShadowCardView: an image, a
 * LinearLayoutCompat, a RecyclerView and a text view. All are passed in through the constructor
 * and stored unchanged, and getRoot returns the card.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.common.ui.ShadowCardView;

import androidx.viewbinding.ViewBinding;

public final class MatchedOrdersBinding implements ViewBinding {
    @NonNull
    public final ShadowCardView rootView;

    @NonNull
    public final AppCompatImageView cvMatchedOrders;

    @NonNull
    public final LinearLayoutCompat imgMatched;

    /**
     * Declared as RecyclerView, so list content goes through this field, while rvOrders holds a
     * text view.
     */
    @NonNull
    public final RecyclerView llMatchedOrders;

    @NonNull
    public final AppCompatTextView rvOrders;

    public MatchedOrdersBinding(@NonNull ShadowCardView rootView,
                                @NonNull AppCompatImageView cvMatchedOrders,
                                @NonNull LinearLayoutCompat imgMatched,
                                @NonNull RecyclerView llMatchedOrders,
                                @NonNull AppCompatTextView rvOrders) {
        this.rootView = rootView;
        this.cvMatchedOrders = cvMatchedOrders;
        this.imgMatched = imgMatched;
        this.llMatchedOrders = llMatchedOrders;
        this.rvOrders = rvOrders;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the card passed in as rootView, not any of its children.
        return rootView;
    }
}
