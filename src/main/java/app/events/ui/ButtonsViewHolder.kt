/*
 * A view holder for a card with Yes and No buttons that styles the buttons and forwards taps to a
 * listener. Highlighting and click wiring happen only when a ViewPairListener is supplied. The
 * side with the higher last trade value becomes the primary target. Card taps reach the listener
 * only when it is an EventItemClickListener.
 */
package app.events.ui

import android.content.Context
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.events.EventItemClickListener
import app.events.EventKind
import app.liveevents.ViewPairListener
import app.events.HasTradeType
import com.drabetia.prod.databinding.LayoutSingleVerticalElementBinding
import com.drabetia.prod.R
import polls.EventsUiModel

class ButtonsViewHolder(
    val context: Context,
    val itemBinding: LayoutSingleVerticalElementBinding,
    val itemClickListener: ItemActionListener,
    private val voteListener: ViewPairListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Sets the base green and red backgrounds and text colours on both buttons. It uses the
     * holder's own context.
     */
    fun styleChoiceButtons(yesButton: Button, noButton: Button) {
        yesButton.setBackgroundResource(R.drawable.green_yes_button_drawable)
        yesButton.setTextColor(context.getColor(R.color.emerald))
        noButton.setBackgroundResource(R.drawable.red_no_btn_drawable)
        noButton.setTextColor(context.getColor(R.color.cranberry))
    }

    /**
     * Uses the context argument rather than the field. It does nothing at all when voteListener is
     * null.
     */
    fun bindVoteButtons(yesButton: Button, noButton: Button, context: Context, model: EventsUiModel) {
        voteListener?.apply {
            // A missing or non-numeric trade value counts as 5.0. For example, lastTradeYes "3"
            // with lastTradeNo null gives 3.0 against 5.0, so No wins.
            val rateYes = model.lastTradeYes?.toDoubleOrNull() ?: 5.0

            val rateNo = model.lastTradeNo?.toDoubleOrNull() ?: 5.0

            // No is chosen only when strictly greater, so a tie highlights Yes. The winning button
            // is passed first to onClickTargets and gets the filled background with white text.
            if (rateNo > rateYes) {
                onClickTargets(noButton, yesButton)
                noButton.setBackgroundResource(R.drawable.bcg_red_no_button)
                noButton.setTextColor(context.getColor(R.color.white))
            }
            else {
                onClickTargets(yesButton, noButton)
                yesButton.setBackgroundResource(R.drawable.bcg_green_yes_button)
                yesButton.setTextColor(context.getColor(R.color.white))
            }
        }

    }

    /** A tap on the card, or on its Yes / No button, opens the event with that side. */
    fun onCardClick(model: EventsUiModel, tradeType: HasTradeType? = null) {
        // With no tradeType, null is reported; otherwise the enum ordinal is passed on.
        reportEvent(itemClickListener, model, tradeType?.ordinal)
    }

    /**
     * The userId argument goes straight through as the last argument of onItemAction. Any other
     * listener type is silently ignored.
     */
    fun reportEvent(itemClickListener: ItemActionListener, model: EventsUiModel, userId: Int?) {
        if (itemClickListener is EventItemClickListener) {
            itemClickListener.onItemAction(model.id, model.title, model.categoryId, EventKind.Event, userId)
        }
    }
    companion object {
        const val BUTTONS_VIEW_TYPE = 0
    }
}
