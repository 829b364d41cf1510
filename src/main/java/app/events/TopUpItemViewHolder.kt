package app.events

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.HowToTradeBinding

class TopUpItemViewHolder(
    val binding: HowToTradeBinding,
    val click: () -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        /**
         * Zero is this holder's view-type key; other holders in the same adapter need distinct
         * values.
         */
        const val VIEW_TYPE = 0
    }

}
