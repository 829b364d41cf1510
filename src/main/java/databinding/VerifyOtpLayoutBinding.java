/*
 * Holds the views of one layout as public final fields filled once by the constructor, and getRoot
 * returns the NestedScrollView at the top. It carries two RecyclerViews, named after the yes and
 * no labels, each with its own guideline, plus several generically named text views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The open-orders page of an event (layout fragment_open_orders): the yes and no order lists.
 */
public final class VerifyOtpLayoutBinding implements ViewBinding {
    /**
     * This is the view getRoot returns; every other field is a view inside it.
     */
    public final NestedScrollView rootView;
    public final ConstraintLayout leftConstraintLayout;
    public final Guideline mainGuideline;
    public final TextView noView;
    public final RecyclerView noViewRecyclerView;
    /**
     * textView, textView2 and textView4 have only generic ids, so their role shows only in the
     * layout. There is no textView3 field.
     */
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView4;
    public final Guideline tradeOrdersGuideLineNo;
    public final Guideline tradeOrdersGuideLineYes;
    public final TextView tvBid;
    public final TextView yesView;
    public final RecyclerView yesViewRecyclerView;

    /**
     * Assigns each argument as given, without checks.
     */
    public VerifyOtpLayoutBinding(NestedScrollView rootView, ConstraintLayout leftConstraintLayout, Guideline mainGuideline, TextView noView, RecyclerView noViewRecyclerView, TextView textView, TextView textView2, TextView textView4, Guideline tradeOrdersGuideLineNo, Guideline tradeOrdersGuideLineYes, TextView tvBid, TextView yesView, RecyclerView yesViewRecyclerView) {
        this.rootView = rootView;
        this.leftConstraintLayout = leftConstraintLayout;
        this.mainGuideline = mainGuideline;
        this.noView = noView;
        this.noViewRecyclerView = noViewRecyclerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.tradeOrdersGuideLineNo = tradeOrdersGuideLineNo;
        this.tradeOrdersGuideLineYes = tradeOrdersGuideLineYes;
        this.tvBid = tvBid;
        this.yesView = yesView;
        this.yesViewRecyclerView = yesViewRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
