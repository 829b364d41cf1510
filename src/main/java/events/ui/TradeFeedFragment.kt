/*
 * Shows an event's trade feed in a list and reveals a placeholder when there is nothing to show.
 * onCreateView inflates the layout, checks that the required child views exist and builds a
 * TradeFeedBinding from them. newInstance stores the event model in the fragment arguments, and
 * onViewCreated reads it back under the same key to fill the list.
 */
package events.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drabetia.events.model.EventDetailsUiModelTwo
import com.drabetia.events.model.TradeFeed
import com.drabetia.prod.R
import app.binding.NotFoundBinding
import databinding.TradeFeedBinding
import events.ui2.TradeFeedAdapter

class TradeFeedFragment: Fragment() {

    private lateinit var binding: TradeFeedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_trade_feed, null, false)
        // Looks up every required child view; the id of the first missing one is reported below
        var id = R.id.nested_scroll_no_item
        // Each lookup leaves the block when its view is missing, and id then names that view for
        // the throw below.
        run {
            val nestedScrollNoItem = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.opinion_not_found_layout
            val opinionNotFoundLayout = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The result of this bind call is not kept; only the null check on the line above
            // gates this step.
            NotFoundBinding.bind(opinionNotFoundLayout)
            id = R.id.tradeFeed_recycler_view
            val tradeFeedRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws.
            binding = TradeFeedBinding(view as ConstraintLayout, nestedScrollNoItem, tradeFeedRecyclerView)
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val receivedData: EventDetailsUiModelTwo? = arguments?.getParcelable(TRADE_FEED_FRAGMENT_DATA)

        // Null entries are dropped. For example, a feed of [a, null] becomes [a], and the adapter
        // gets one item.
        val tradeFeedList: List<TradeFeed>? = receivedData?.tradeFeed?.filterNotNull()

        // Both a null feed and an empty feed make the placeholder visible. This code never hides
        // the placeholder, so otherwise it keeps the visibility set in the layout.
        if (tradeFeedList != null) {
            binding.tradeFeedRecyclerView.adapter = TradeFeedAdapter(tradeFeedList)
            if (tradeFeedList.isEmpty()){
                binding.nestedScrollNoItem.visibility = View.VISIBLE
            }
        } else {
            binding.nestedScrollNoItem.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TRADE_FEED_FRAGMENT_DATA = "TRADE_FEED_FRAGMENT_DATA"

        /**
         * Creates the fragment with the model saved under TRADE_FEED_FRAGMENT_DATA, the same key
         * onViewCreated reads.
         */
        fun newInstance(eventDetailsUiModelTwo: EventDetailsUiModelTwo): TradeFeedFragment {
            val fragment = TradeFeedFragment()
            val args = Bundle()
            args.putParcelable(TRADE_FEED_FRAGMENT_DATA, eventDetailsUiModelTwo)
            fragment.arguments = args
            return fragment
        }
    }
}
