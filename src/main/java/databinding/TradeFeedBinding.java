/*
 * Holds the three views of a feed page as fields set once by the constructor: the root layout, a
 * nested scroll container and a recycler list.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The trade-feed page of an event (layout fragment_trade_feed).
 */
public final class TradeFeedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final NestedScrollView nestedScrollNoItem;
    public final RecyclerView tradeFeedRecyclerView;

    public TradeFeedBinding(ConstraintLayout rootView, NestedScrollView nestedScrollNoItem, RecyclerView tradeFeedRecyclerView) {
        this.rootView = rootView;
        this.nestedScrollNoItem = nestedScrollNoItem;
        this.tradeFeedRecyclerView = tradeFeedRecyclerView;
    }

    /**
     * Returns the constraint layout root given at construction.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
