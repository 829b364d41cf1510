/*
 * Holds a vertical RecyclerView of events. When it is constructed, it creates an EventsAdapter
 * from the listeners it is given and attaches that adapter with a LinearLayoutManager.
 */
package app.events

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.RecyclerContainerBinding
import app.events.ui.AbstractEventsViewHolder
import app.liveevents.ViewPairListener
import polls.EventsUiModel

class NestedEventsViewHolder(
    val context: Context,
    val itemBinding: RecyclerContainerBinding,
    private val eventsItemClickListener: EventItemClickListener,
    private val tradeListener: ViewPairListener?,
    private val howToTradeClick: () -> Unit,
) :
    AbstractEventsViewHolder(itemBinding.root) {
    val eventsAdapter: EventsAdapter =
        EventsAdapter(context, eventsItemClickListener, tradeListener, howToTradeClick)
    var items = ArrayList<EventsUiModel>()
    init {
        itemBinding.containerRecycler.layoutManager = LinearLayoutManager(context)
        itemBinding.containerRecycler.adapter = eventsAdapter
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout of itself when they happen.
        itemBinding.containerRecycler.setHasFixedSize(true)
    }
}
