package app.zenverio

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.OrderItemBinding

/**
 * A plain holder exposing an OrderItemBinding; it binds no data itself.
 */
class OpinionBindingViewHolder(
    val binding: OrderItemBinding
) : RecyclerView.ViewHolder(binding.rootView)
