/*
 * A view holder for a poll card that forwards clicks to an EventItemClickListener. Both click
 * paths report the event's id, title and category as EventKind.Poll with a null last argument. The
 * tradeType given to onCardClick is not used.
 */
package app.events.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.events.EventItemClickListener
import app.events.EventKind
import app.events.HasTradeType
import com.drabetia.prod.databinding.RowItemPollingCardBinding
import polls.EventsUiModel

class EventViewHolder(
    val context: Context?,
    val binding: RowItemPollingCardBinding,
    val eventsItemClickListener: EventItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val EVENT_VIEW_TYPE = 0
    }

    /** A poll card opens the poll. */
    fun onClickPolls(event: EventsUiModel) {
        eventsItemClickListener.onItemAction(event.id, event.title, event.categoryId, EventKind.Poll, null)
    }

    fun onCardClick(event: EventsUiModel, tradeType: HasTradeType) {
        eventsItemClickListener.onItemAction(event.id, event.title, event.categoryId, EventKind.Poll, null)
    }
}
