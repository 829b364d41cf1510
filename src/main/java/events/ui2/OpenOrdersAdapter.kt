/*
 * Shows a list of open orders in a RecyclerView, one card per order with its bid and order count.
 * onCreateViewHolder inflates the card and checks its required child views before wrapping them in
 * a CardViewHolder. onBindViewHolder then fills the title and footer from the order at that
 * position.
 */
package events.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.cards.CardViewHolder

import com.drabetia.events.model.YesOpenOrder
import com.drabetia.prod.R

class OpenOrdersAdapter(private val orders: List<YesOpenOrder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val cardView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.open_orders_recycler_item, parent, false)

        // Id of the view that was looked up last, reported if it is missing
        var missingId = R.id.bid_element
        // Views are checked in the order bid, order, guideline; the first one missing stops the
        // chain and leaves its id in missingId.
        val bidView = ViewBindings.findChildViewById<TextView>(cardView, R.id.bid_element)
        if (bidView != null) {
            missingId = R.id.order_element
            val orderView = ViewBindings.findChildViewById<TextView>(cardView, R.id.order_element)
            if (orderView != null) {
                missingId = R.id.tradeOrdersGuideLine
                val guideline = ViewBindings.findChildViewById<Guideline>(cardView, R.id.tradeOrdersGuideLine)
                if (guideline != null) {
                    val viewHolder = OpenOrderViewHolder(
                        CardViewHolder(cardView as ConstraintLayout, bidView, orderView, guideline, 1)
                    )

                    return viewHolder
                }
            }
        }
        // Reached only when a lookup failed, so the resource name in the error points at the
        // missing view.
        val resourceName = cardView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class OpenOrderViewHolder(val binding: CardViewHolder) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as OpenOrderViewHolder)
        val order = orders[position]
        order?.let {
            (viewHolder.binding.title as TextView).text = it.bid.toString()
            viewHolder.binding.footer.text = it.orders.toString()
        }
    }

    override fun getItemCount(): Int = orders.size
}
