/*
 * Abstract base for RecyclerView view holders that holds the item view passed in.
 */
package app.events.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractEventsViewHolder(itemView: View):
    RecyclerView.ViewHolder(itemView)
