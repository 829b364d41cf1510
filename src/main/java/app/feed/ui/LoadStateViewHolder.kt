package app.feed.ui

import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.RowItemLoadStateBinding

/**
 * The load-state footer row of LoadStateAdapter.
 */
class LoadStateViewHolder(val binding: RowItemLoadStateBinding) : RecyclerView.ViewHolder(binding.root)
