/*
 * Builds plain text rows in code for the string list held by BaseItemAdapter and reports each tap
 * through an optional listener.
 */
package ui.recycler

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.R

/** The rows of a SpinnerTextView: one line of text each; a tap reports the row to listener. */
class SpinnerItemAdapter : BaseItemAdapter<String>() {

    var listener: ItemActionListener? = null

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Converts 12 dp to pixels using the screen density; for example, density 3.0 gives 36 px,
        // and toInt truncates any fraction.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val row = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(parent.context, R.color._darkest_grey))
        }
        // An anonymous holder is enough, because bindItem reads the TextView back from itemView.
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item
        // The row's string is passed as both of the first two arguments, followed by its position.
        // With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.onItemAction(item, item, position) }
    }
}
