/*
 * RecyclerView holder keeping an OrderItemBinding, whose root becomes the item view.
 */
package app.zenverio

import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.OrderItemBinding

class OpinionBindingViewHolder(
    val binding: OrderItemBinding
) : RecyclerView.ViewHolder(binding.root)
