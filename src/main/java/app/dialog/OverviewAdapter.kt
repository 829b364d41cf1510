/*
 * Lists text items in a RecyclerView, collapsing to the first two when there are more than two,
 * and appends a space plus a spannable suffix to one row. With showSuffixAtEnd false, firstSuffix
 * follows the second row; when a caller sets it true, lastSuffix follows the last visible row;
 * null adds no suffix. Rows with a suffix get LinkMovementMethod so that clickable spans in the
 * suffix respond to taps. The public fields are read only at bind time, so changing them has no
 * effect until the rows are rebound.
 */
package app.dialog

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.EventOverviewItemBinding
import com.drabetia.prod.R

@SuppressLint("NotifyDataSetChanged")
class OverviewAdapter(
    val items: List<String>,
    private val firstSuffix: SpannableStringBuilder,
    private val lastSuffix: SpannableStringBuilder,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visibleItems = items

    // null when every item is shown; otherwise selects whether lastSuffix follows the
    // last item (true) or firstSuffix follows the second item (false)
    var showSuffixAtEnd: Boolean? = false

    init {
        // Example: with five items, only items 0 and 1 are shown and firstSuffix goes after item
        // 1. With two or fewer items, all of them are shown, showSuffixAtEnd becomes null, and no
        // suffix is added.
        if (items.size > 2) {
            visibleItems = items.slice(0..1)
        } else {
            showSuffixAtEnd = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OverviewViewHolder(
            EventOverviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OverviewViewHolder).run {
            visibleItems[position]?.let {
                if (showSuffixAtEnd == null) {
                    binding.content.text = it
                } else {
                    val isLast = showSuffixAtEnd ?: return
                    binding.content.text = it
                    binding.content.run {
                        movementMethod = LinkMovementMethod.getInstance()
                        if (isLast) {
                            // The suffix lands on whichever row is currently last in visibleItems,
                            // not on the last row of the full items list.
                            if (adapterPosition == visibleItems.size - 1) {
                                append(binding.root.context.getString(R.string.space))
                                append(lastSuffix)
                            }
                        } else {
                            if (adapterPosition == 1) {
                                append(binding.root.context.getString(R.string.space))
                                append(firstSuffix)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = visibleItems.size

    inner class OverviewViewHolder(val binding: EventOverviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
