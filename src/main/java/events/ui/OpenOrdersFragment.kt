/*
 * Shows an event's open yes and no orders in two lists. onCreateView inflates the layout itself,
 * checks that every required child view exists and stores them in a VerifyOtpLayoutBinding; it
 * throws if any child is absent. onViewCreated then reads an EventDetailsUiModelTwo from the
 * fragment arguments and gives each side's non-null orders to its own OpenOrdersAdapter. The
 * binding is a lateinit field, so onViewCreated relies on onCreateView having already set it.
 */
package events.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drabetia.events.model.EventDetailsUiModelTwo
import com.drabetia.events.model.YesOpenOrder
import com.drabetia.prod.R
import databinding.VerifyOtpLayoutBinding
import events.ui2.OpenOrdersAdapter

class OpenOrdersFragment : Fragment() {

    private lateinit var binding: VerifyOtpLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and is not attached here. The fragment adds the
        // returned root view to its container later.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_open_orders, null, false)
        // Looks up every required child view; the id of the first missing one is reported below
        var id = R.id.leftConstraintLayout
        // Each lookup leaves the block through return@run when its view is missing. The id
        // variable still holds that view's id, and the throw after the block reports it. For
        // example, if mainGuideline is missing, the exception names R.id.mainGuideline.
        run {
            val leftConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.mainGuideline
            val mainGuideline = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.no_view
            val noView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.no_view_recyclerView
            val noViewRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rightConstraintLayout
            // rightConstraintLayout must be present in the layout, but the binding never keeps it.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textView2
            val textView2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textView4
            val textView4 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tradeOrdersGuideLineNo
            val tradeOrdersGuideLineNo = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.tradeOrdersGuideLineYes
            val tradeOrdersGuideLineYes = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.tv_bid
            val tvBid = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.yes_view
            val yesView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.yes_view_recyclerView
            val yesViewRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            // The cast requires the layout root to be a NestedScrollView; any other root type
            // throws ClassCastException here.
            binding = VerifyOtpLayoutBinding(
                view as NestedScrollView, leftConstraintLayout, mainGuideline, noView,
                noViewRecyclerView, textView, textView2, textView4, tradeOrdersGuideLineNo,
                tradeOrdersGuideLineYes, tvBid, yesView, yesViewRecyclerView
            )
            // This returns from onCreateView itself, so the throw below runs only when a lookup
            // failed.
            return binding.root
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // message readable.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The single-argument getParcelable is deprecated, and this suppression silences that warning.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there are no arguments or no value stored under the key, receivedData is null.
        val receivedData: EventDetailsUiModelTwo? = arguments?.getParcelable(OPEN_ORDERS_FRAGMENT_DATA)

        // filterNotNull removes null entries but keeps a null list null. Both sides use the
        // YesOpenOrder type. A null list leaves its RecyclerView without an adapter, so that list
        // shows nothing.
        val yesOrders: List<YesOpenOrder>? = receivedData?.yesOpenOrders?.filterNotNull()
        val noOrders: List<YesOpenOrder>? = receivedData?.noOpenOrders?.filterNotNull()

        (binding.yesViewRecyclerView as RecyclerView).adapter = yesOrders?.let { OpenOrdersAdapter(it) }
        (binding.noViewRecyclerView as RecyclerView).adapter = noOrders?.let { OpenOrdersAdapter(it) }
    }

    companion object {
        private const val OPEN_ORDERS_FRAGMENT_DATA = "OPEN_ORDERS_FRAGMENT_DATA"
    }
}
