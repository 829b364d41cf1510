/*
 * DiffUtil callback for EventsUiModel lists: two models count as the same item when they are
 * equal, and as unchanged in content when their ids match.
 */
package app.events

import androidx.recyclerview.widget.DiffUtil
import polls.EventsUiModel

class EventDiffCallback : DiffUtil.ItemCallback<EventsUiModel>() {
    override fun areItemsTheSame(oldItem: EventsUiModel, newItem: EventsUiModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: EventsUiModel, newItem: EventsUiModel): Boolean {
        return oldItem.id == newItem.id
    }
}
