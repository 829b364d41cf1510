package app.events.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.events.EventItemClickListener
import app.ui.binding2.ActivityOpinionEventDetailBinding

/**
 * Holds one event row's binding and click listener; context may be null.
 */
class EventViewHolder(
    val context: Context?,
    val binding: ActivityOpinionEventDetailBinding,
    val eventsItemClickListener: EventItemClickListener
) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        const val EVENT_VIEW_TYPE = 0
    }
}
