/*
 * Two groups count as the same row when their subCategoryId values match, and two null ids also
 * match. Contents are compared with data-class equals.
 */
package app.events.list

import androidx.recyclerview.widget.DiffUtil
import opinion.models.LiveEvents

class EventsDiffCallback : DiffUtil.ItemCallback<LiveEvents>() {
    override fun areItemsTheSame(oldItem: LiveEvents, newItem: LiveEvents): Boolean {
        return oldItem.subCategoryId == newItem.subCategoryId
    }

    override fun areContentsTheSame(oldItem: LiveEvents, newItem: LiveEvents): Boolean {
        return oldItem == newItem
    }
}
