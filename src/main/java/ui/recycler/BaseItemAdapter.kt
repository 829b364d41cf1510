/*
 * A base RecyclerView adapter that keeps its rows in a mutable items list and routes view creation
 * and binding to subclasses, which must implement createItemViewHolder and bindItem.
 */
package ui.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

abstract class BaseItemAdapter<DataType> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemActionListener {
        fun onItemAction(item: Any?, action: String, position: Int)
    }

    var items: ArrayList<DataType> = arrayListOf()

    /**
     * -1 means no row is selected; this class only stores the value.
     */
    var selectedPosition = -1

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent)

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) = bindItem(holder, position)

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    final override fun getItemCount(): Int = items.size
}
