/*
 * Shows paged opinion cards in a RecyclerView. Paging supplies OpinionModel items and
 * OpinionDiffCallback decides which rows change. onCreateViewHolder inflates each row and hands a
 * set of its views to the holder, together with the adapter's layoutVariant. onBindViewHolder
 * picks the event or poll kind and id for each item and passes them, with a click listener built
 * on this adapter, to the holder.
 */
package opinion.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.events.EventKind
import app.zenverio.OpinionItemViewHolder
import com.drabetia.prod.databinding.RowItemOpinionsBinding
import app.ui.binding2.OpinionCardBinding
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel

class OpinionAdapter(
    val layoutVariant: Int,
    val onOpinionClick: (Int, EventKind) -> Unit,
) : PagingDataAdapter<OpinionModel, RecyclerView.ViewHolder>(OpinionDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OpinionItemViewHolder).apply {
            // getItem can return null for a paging placeholder; then opinionType is null, the
            // case-insensitive equals returns false, and the row binds as a poll with id -1.
            val item = getItem(position)
            if (item?.opinionType.equals("Event", ignoreCase = true)) {
                val eventKind = EventKind.Event
                bindOpinion(
                    OpinionClickListener(
                        this@OpinionAdapter,
                        item?.eventId ?: -1,
                        eventKind,
                    ), item, eventKind
                )
            } else {
                val eventKind = EventKind.Poll
                bindOpinion(
                    OpinionClickListener(
                        this@OpinionAdapter,
                        item?.pollId ?: -1,
                        eventKind,
                    ), item, eventKind
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OpinionItemViewHolder(
            RowItemOpinionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                OpinionCardBinding(
                    it.root, it.clOpinionCard, it.clParent, it.cvOpinionCard, it.guideline,
                    it.guidelineVertical, it.imgEvent, it.imgPiggyBank, it.imgPotentialWin
                )
            },
            variant = layoutVariant,
        )

    class OpinionDiffCallback : DiffUtil.ItemCallback<OpinionModel>() {
        // Identity is full equality, so an item whose fields change is treated as a different
        // item, not as an updated one.
        override fun areItemsTheSame(oldItem: OpinionModel, newItem: OpinionModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OpinionModel, newItem: OpinionModel): Boolean {
            return oldItem == newItem
        }
    }
}
