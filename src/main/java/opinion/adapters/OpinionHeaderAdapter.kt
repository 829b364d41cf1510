/*
 * Lists groups of orders under collapsible headers, each group an EventOpinionsModel whose
 * opinions fill a nested list. A tap on a header flips that model's isExpanded flag inside
 * currentList and asks for the row to be rebound. onBindViewHolder then reads the flag to show or
 * hide the nested list and to turn the arrow. The three click callbacks and ordersExpanded go into
 * each ZenveRioViewHolder2 when it is created, and the nested adapter's handlers are built from
 * that holder.
 */
package opinion.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.zenverio.CancelChoiceHandler
import app.zenverio.CancelOrderClickHandler
import app.zenverio.ZenveRioViewHolder2
import app.zenverio.SellClickHandler
import com.drabetia.prod.databinding.MatchedOrdersBinding
import com.drabetia.home.bottom_tab_opinion.v2.model.EventOpinionsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel

class OpinionHeaderAdapter(
    val onEventClick: (matchId: String, eventId: String, opinionId: String) -> Unit,
    val onMatchedClick: (ZenveRioModel.MatchedModel) -> Unit,
    val onUnMatchedClick: (ZenveRioModel.UnMatchedModel) -> Unit
) : ListAdapter<EventOpinionsModel, RecyclerView.ViewHolder>(OpinionHeaderDiffCallback()) {

    /**
     * Read only in onCreateViewHolder, so a change reaches only holders created afterwards.
     */
    var ordersExpanded = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZenveRioViewHolder2).apply {
            val item = getItem(position)
            // The header case of the R8-merged SheetClickListener, written back as a lambda: a
            // tap toggles the row's expanded state and redraws it.
            val clickListener = View.OnClickListener {
                // bindingAdapterPosition is -1 (NO_POSITION) while the holder has no adapter
                // position, for example during removal, so the check keeps currentList from being
                // indexed with it.
                val position = bindingAdapterPosition
                if (position != -1 && currentList.isNotEmpty()) {
                    currentList[position].isExpanded = !currentList[position].isExpanded
                    notifyItemChanged(position)
                }
            }
            // A new nested adapter is built and attached on every bind, so a recycled holder never
            // keeps the previous group's adapter or orders.
            val statusAdapter = ZenveRioAdapter(
                isInteractive = showMatchDetail,
                onOrderAction = CancelChoiceHandler(this),
                onMatchedClick = SellClickHandler(this),
                onUnmatchedClick = CancelOrderClickHandler(this)
            )
            binding.llMatchedOrders.setOnClickListener(clickListener)
            binding.tvMatchedOrders.text = item.header.getHeaderName()
            val rvOrders = binding.rvOrders
            statusAdapter.submitList(item.opinions)
            rvOrders.adapter = statusAdapter
            // Expanded headers show their orders and flip the arrow
            if (item.isExpanded) {
                binding.rvOrders.visibility = View.VISIBLE
                binding.imgMatched.rotation = 180f
            } else {
                binding.rvOrders.visibility = View.GONE
                // A rotation of 360 degrees draws the arrow the same as 0, so collapsed rows show
                // it unturned.
                binding.imgMatched.rotation = 360f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ZenveRioViewHolder2(
            MatchedOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ordersExpanded,
            onEventClick,
            onMatchedClick,
            onUnMatchedClick
        )

    class OpinionHeaderDiffCallback : DiffUtil.ItemCallback<EventOpinionsModel>() {
        // Full equality as identity means a changed group counts as a removal plus an insertion.
        override fun areItemsTheSame(oldItem: EventOpinionsModel, newItem: EventOpinionsModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EventOpinionsModel, newItem: EventOpinionsModel): Boolean {
            return oldItem == newItem
        }
    }

}
