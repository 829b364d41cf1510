/*
 * Always shows exactly one row, inflated from row_item_banner_view. On each bind it hands that
 * row's ComposeView to the caller's callback, so the banner content is drawn by Compose outside
 * the adapter.
 */
package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.RowItemBannerViewBinding
import com.drabetia.prod.R

class BannerAdapter(val exposeComposeView: (ComposeView) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_banner_view, parent, false)
        val binding = RowItemBannerViewBinding.bind(view)
        return BannerViewHolder(binding)
    }

    class BannerViewHolder(val binding: RowItemBannerViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds BannerViewHolder.
        val vh = holder as BannerViewHolder
        exposeComposeView.invoke(vh.binding.composeViewBanner)
    }

}
