/*
 * Holds a ToolbarWithTitleBinding for a RecyclerView row whose view is the binding's rootView.
 */
package app.banner2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarWithTitleBinding

class PromoBannerViewHolder constructor(val binding: ToolbarWithTitleBinding) :
    RecyclerView.ViewHolder(binding.rootView)
