/*
 * A ListAdapter for poll options. Each row shows a title, a progress bar and an optional
 * percentage. Selection state lives in the adapter fields: selectedPosition marks the highlighted
 * row, and totalVotes and selectedVoteCount feed the progress of each row. A row click swaps the
 * highlight by redrawing the old and new rows, then always reports the position through
 * setSelectedPosition. Binding the selected row also reports its percentage through
 * setSelectedPositionProgress. Callers set totalVotes before binding, because every row's progress
 * is divided by it.
 */
package app.feed.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.drabetia.prod.databinding.RowItemPollBinding
import android.view.View
import app.text.ViewUtils
import com.drabetia.common.model.PollItem
import com.drabetia.common.ui.PollProgressBar
import com.drabetia.prod.R
import androidx.viewbinding.ViewBindings

class PollAdapter(
    val isClickable: Boolean,
    private val showPercentage: Boolean,
    private val compactSpacing: Boolean,
    val setSelectedPosition: (Int) -> Unit,
    private val setSelectedPositionProgress: (Float) -> Unit
) : ListAdapter<PollItem, RecyclerView.ViewHolder>(PollItemDiffCallback()) {

    /**
     * Compared with holder.bindingAdapterPosition on each bind. The matching row gets the selected background and the
     * extra votes.
     */
    @JvmField var selectedPosition: Int = -1
    /**
     * This count is added to the amount of the selected row only, before dividing by totalVotes.
     */
    var selectedVoteCount: Int = 0
    /**
     * Used as the float divisor for every row's progress.
     */
    var totalVotes: Int = -1


    inner class PollViewHolder(val binding: RowItemPollBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both drawables are resolved once per holder and reused across binds.
         */
        val selectedBackground = androidx.core.content.ContextCompat.getDrawable(binding.root.context, R.drawable.rounder_purple_corner)
        val defaultBackground = androidx.core.content.ContextCompat.getDrawable(binding.root.context, R.drawable.rounder_grey_corner)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_poll, parent, false)
        val layout = view as ConstraintLayout
        // Look up the required child views; the id of the first missing one is reported
        var id = R.id.poll_progress
        val pollProgress = ViewBindings.findChildViewById(view, id) as PollProgressBar?
        if (pollProgress != null) {
            id = R.id.tv_percentage
            val tvPercentage = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
            if (tvPercentage != null) {
                id = R.id.tv_polling_item
                val tvPollingItem = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                if (tvPollingItem != null) {
                    val binding = RowItemPollBinding.bind(layout)
                    return PollViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as PollViewHolder
        val item = getItem(position)
        // The row click (RowClickListener): a new position is redrawn and selected only while
        // isClickable; every click reaches setSelectedPosition.
        val onClickListener = View.OnClickListener {
            if (selectedPosition != position && isClickable) {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(position)
            }
            setSelectedPosition(position)
        }
        with(holder.binding) {
            tvPollingItem.text = item.title
            pollProgress.setOnClickListener(onClickListener)

            // Non-clickable rows get the theme's selectableItemBackground on the progress bar.
            // Clickable rows keep whatever background they already have.
            if(isClickable.not()) {
                val outValue = TypedValue()
                pollProgress.context.getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true
                )
                pollProgress.setBackgroundResource(outValue.resourceId)
            }

            // This is float division. For example, an amount of 30 with totalVotes 120 gives 0.25.
            var progress = item.amount.toFloat() / totalVotes

            // With selectedVoteCount 1, the same row gives 31/120 ≈ 0.258. The callback then
            // receives about 25.83, already multiplied by 100.
            if (holder.bindingAdapterPosition == selectedPosition) {
                progress = (item.amount.toFloat() + selectedVoteCount) / totalVotes
                clParent.background = holder.selectedBackground
                setSelectedPositionProgress.invoke(progress*100)
            } else {
                clParent.background = holder.defaultBackground
            }

            // When showPercentage is false, neither the bar nor the text is updated by this bind.
            if (showPercentage) {
                pollProgress.setProgress(progress)
                tvPercentage.text = String.format(pollProgress.context.getString(R.string._poll_percent),
                    ViewUtils.formatNumber((progress*100).toString()))
            }

            val params = clParent.layoutParams as RecyclerView.LayoutParams
            // Sets the top margin to 8dp when compactSpacing is true and 4dp otherwise, then
            // reassigns the params so the layout picks up the change.
            if (compactSpacing) {
                params.topMargin = ViewUtils.dpToPx(clParent.context, 8f).toInt()
            } else {
                params.topMargin = ViewUtils.dpToPx(clParent.context, 4f).toInt()
            }
            clParent.layoutParams = params
        }
    }

    /**
     * Both checks use equals. An edited item is therefore diffed as a removal plus an insertion
     * rather than a change in place.
     */
    class PollItemDiffCallback : DiffUtil.ItemCallback<PollItem>() {
        override fun areItemsTheSame(
            oldItem: PollItem,
            newItem: PollItem
        ) = (oldItem as PollItem) == (newItem as PollItem)

        override fun areContentsTheSame(
            oldItem: PollItem,
            newItem: PollItem
        ) = (oldItem as PollItem) == (newItem as PollItem)
    }

}
