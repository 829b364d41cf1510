/*
 * Shows a list of LiveEvents groups, where each row is a NestedEventsViewHolder that owns its own
 * inner adapter. On bind, the group's events are mapped to EventsUiModel. Null text fields become
 * empty strings, a null instant-match flag becomes false and null options become an empty list.
 * The group's subcategory id, image and title are copied into every item. The resulting list is
 * stored in holder.items and also sent to the holder's inner adapter.
 */
package app.events.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.EventItemClickListener
import app.events.NestedEventsViewHolder
import app.liveevents.ViewPairListener
import app.ui.binding2.RecyclerContainerBinding
import com.drabetia.prod.R
import opinion.models.LiveEvents
import polls.EventsUiModel

class EventsAdapter (
    private val context: Context?,
    private val eventsItemClickListener: EventItemClickListener,
    private val expandListener: ViewPairListener?,
    private val onEmptyAction: (() -> Unit)?,

): ListAdapter<LiveEvents, RecyclerView.ViewHolder>(
    EventsDiffCallback()
) {

    /**
     * Holds only the most recently created holder, because every onCreateViewHolder call replaces
     * it.
     */
    var viewHolder: NestedEventsViewHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is NestedEventsViewHolder) {
            val liveEvent = getItem(position)
            // If a group has null events, orEmpty turns the result into an empty list, so the row
            // gets zero items.
            val eventList = liveEvent.events?.map {
                EventsUiModel(
                    it.isInstantMatchAvailable ?: false,
                    it.id,
                    it.title ?: "",
                    it.imageUrl ?: "",
                    it.applicableValueSource ?: "",
                    liveEvent.subCategoryId ?: "",
                    liveEvent.subCategoryImageUrl,
                    liveEvent.subCategoryTitle,
                    it.type ?: "",
                    it.options ?: emptyList(),
                    it.lastTradeYes ?: "",
                    it.lastTradeNo ?: "",
                    it.tradeVolume ?: ""
                )
            }.orEmpty()
            val eventItems = eventList.toMutableList()
            // This cast requires toMutableList to return an ArrayList; otherwise it throws
            // ClassCastException.
            holder.items = eventItems as ArrayList<EventsUiModel>
            // The same list instance goes to both holder.items and the inner adapter.
            holder.eventsAdapter.submitList(eventItems)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_list_elements, parent, false)
        // If context is null, the parent's context is used. A null onEmptyAction is replaced with
        // a no-op lambda.
        viewHolder = NestedEventsViewHolder(
            context ?: parent.context,
            RecyclerContainerBinding(
                layout as ConstraintLayout
                , layout.findViewById<RecyclerView>(R.id.container_recyclerview) ?:
                throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.container_recyclerview))
            ),
            eventsItemClickListener,
            expandListener,
            onEmptyAction ?: {}
        )
        return viewHolder!!
    }
}
