/*
 * Shows a trade feed in a RecyclerView, one card per trade with both users' names and amounts, and
 * a divider placed by comparing the two amounts. onCreateViewHolder inflates the card, checks each
 * required child view in turn and wraps them in a TradeFeedItemBinding. onBindViewHolder fills in
 * the names and amounts and moves the guideline. If any required view is missing, creation fails
 * with an error naming that view's resource.
 */
package events.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import databinding.TradeFeedItemBinding

import com.drabetia.common.ui.ShadowCardView
import com.drabetia.events.model.TradeFeed
import com.drabetia.prod.R

class TradeFeedAdapter(private val trades: List<TradeFeed>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cardView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.trade_feed_item, parent, false)
        // The root must be a ShadowCardView. It is passed twice to the binding and later used both
        // as the holder's item view and as the source of the context for strings.
        val itemView: ShadowCardView = cardView as ShadowCardView

        // Id of the view that was looked up last, reported if it is missing
        var missingId = R.id.guideline
        // Lookups run in a fixed order: guideline, left image, no view, right image, left name,
        // right name, yes view. missingId always holds the id of the view being checked.
        val guideline = ViewBindings.findChildViewById<Guideline>(cardView, R.id.guideline)
        if (guideline != null) {
            missingId = R.id.leftImageProfile
            val leftImageProfile = ViewBindings.findChildViewById<ImageView>(cardView, R.id.leftImageProfile)
            if (leftImageProfile != null) {
                missingId = R.id.no_view
                val noView = ViewBindings.findChildViewById<TextView>(cardView, R.id.no_view)
                if (noView != null) {
                    missingId = R.id.rightImageFlow
                    val rightImageFlow = ViewBindings.findChildViewById<ImageView>(cardView, R.id.rightImageFlow)
                    if (rightImageFlow != null) {
                        missingId = R.id.tv_name_left
                        val tvNameLeft = ViewBindings.findChildViewById<TextView>(cardView, R.id.tv_name_left)
                        if (tvNameLeft != null) {
                            missingId = R.id.tv_name_right
                            val tvNameRight = ViewBindings.findChildViewById<TextView>(cardView, R.id.tv_name_right)
                            if (tvNameRight != null) {
                                missingId = R.id.yes_view
                                val yesView = ViewBindings.findChildViewById<TextView>(cardView, R.id.yes_view)
                                if (yesView != null) {
                                    val binding = TradeFeedItemBinding(
                                        itemView,
                                        itemView,
                                        guideline,
                                        leftImageProfile,
                                        noView,
                                        rightImageFlow,
                                        tvNameLeft,
                                        tvNameRight,
                                        yesView
                                    )
                                    return TradeFeedViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = cardView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class TradeFeedViewHolder(val binding: TradeFeedItemBinding) :
        RecyclerView.ViewHolder(binding.shadow as ShadowCardView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as TradeFeedViewHolder)
        val trade = trades[position]
        trade?.let {
            // Names are lowercased and then their first letter is title-cased, so "JOHN DOE"
            // becomes "John doe"; a null name sets null text.
            viewHolder.binding.tvNameLeft.text = trade.user1Name?.lowercase()?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
            // Amounts go through the event_amount_details_value format string, which receives the
            // raw amount.
            viewHolder.binding.noView.text =
                (viewHolder.binding.shadow as ShadowCardView).context.getString(
                    R.string.event_amount_details_value,
                    trade?.user1Amount
                )
            viewHolder.binding.tvNameRight.text = trade.user2Name?.lowercase()?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
            viewHolder.binding.yesView.text =
                (viewHolder.binding.shadow as ShadowCardView).context.getString(
                    R.string.event_amount_details_value,
                    trade?.user2Amount
                )

            val user1Amount = trade?.user1Amount
            val user2Amount = trade?.user2Amount

            // Percentages are in hundredths. The offset is the first amount minus 5 when it is
            // higher, or 5 minus it when it is lower; it is then scaled by 3 and added to or taken
            // from the 0.5 midpoint.
            val maxHundredOffset = 5
            val fullPercentBase = 0.5f
            val bias = 3

            // Move the divider toward the right when the first amount is higher, toward the left when it is lower
            if (user1Amount != null && user2Amount != null) {
                // Example: amounts 10 and 4 give 10 - 5 = 5, so the guideline goes to 0.5 + 3 * 5
                // / 100 = 0.65.
                if (user1Amount.toDouble() > user2Amount.toDouble()) {
                    val user2inPercentage =
                        (user1Amount.toDouble() - maxHundredOffset).toFloat()
                    (viewHolder.binding.guideline as Guideline).setGuidelinePercent(fullPercentBase + (bias * user2inPercentage / 100.0f))
                } else if (user1Amount.toDouble() < user2Amount.toDouble()) {
                    // Example: amounts 2 and 8 give 5 - 2 = 3, so the guideline goes to 0.5 - 0.09
                    // = 0.41; only the first amount affects the size of the shift.
                    val user2inPercentage =
                        (maxHundredOffset - user1Amount.toDouble()).toFloat()
                    (viewHolder.binding.guideline as Guideline).setGuidelinePercent(fullPercentBase - (bias * user2inPercentage / 100.0f))
                } else {
                    (viewHolder.binding.guideline as Guideline).setGuidelinePercent(fullPercentBase)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return trades.size
    }
}
