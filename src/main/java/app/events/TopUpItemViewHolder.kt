/*
 * Binds a LayoutHowToTradeBinding row and forwards top-up taps to the click lambda passed in at
 * construction.
 */
package app.events

import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.LayoutHowToTradeBinding

class TopUpItemViewHolder(
    val binding: LayoutHowToTradeBinding,
    val click: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }


    fun onTopUpClick() = click()
}
