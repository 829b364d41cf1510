/*
 * Shows a list of matched and unmatched rows in a RecyclerView, all in one row layout. A
 * ListAdapter diffs each submitted list, and each bind passes the row to ZenveRioViewHolder with
 * either a primary-click or a cancel-click lambda. That lambda calls back into the host through
 * the constructor callbacks.
 */
package opinion.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.zenverio.ZenveRioViewHolder
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel.MatchedModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel.UnMatchedModel
import com.drabetia.prod.databinding.RowMatchedEventBinding

/**
 * isInteractive is fixed for the adapter's life. It chooses which click each row gets in
 * onBindViewHolder and is also handed to every view holder.
 */
class ZenveRioAdapter(
    val isInteractive: Boolean,
    val onOrderAction: (orderId: String, txnUuid: String, action: String) -> Unit,
    val onMatchedClick: (item: MatchedModel) -> Unit,
    val onUnmatchedClick: (item: UnMatchedModel) -> Unit,
) : ListAdapter<ZenveRioModel, RecyclerView.ViewHolder>(ZenveRioDiffCallback()) {

    /**
     * Both checks use the models' equality, so a row whose content changes counts as a different
     * item. DiffUtil then shows it as a removal plus an insertion rather than an in-place change.
     */
    class ZenveRioDiffCallback : DiffUtil.ItemCallback<ZenveRioModel>() {
        override fun areItemsTheSame(oldItem: ZenveRioModel, newItem: ZenveRioModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ZenveRioModel, newItem: ZenveRioModel): Boolean =
            oldItem == newItem

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // When the list is not interactive, only unmatched rows get a click handler. When it is
        // interactive, only matched rows do. The cast always holds because onCreateViewHolder
        // creates only ZenveRioViewHolder.
        if (item is UnMatchedModel && !isInteractive) {
            (holder as ZenveRioViewHolder).bind(
                item = item,
                primaryClick = null,
                cancelClick = {
                    onUnmatchedClick.invoke(item)
                }
            )
        } else {
            (holder as ZenveRioViewHolder).bind(
                item = item,
                primaryClick = if (item is MatchedModel) {
                    {
                        // Matched rows reach this branch whatever isInteractive is, so they get
                        // the primary click in both modes.
                        onMatchedClick.invoke(item)
                    }
                } else null,
                cancelClick = null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row, matched or unmatched, inflates the same
        // RowMatchedEventBinding.
        val binding = RowMatchedEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZenveRioViewHolder(binding, isInteractive)
    }


}
