/*
 * Shows a paged list of bank transactions as RecyclerView rows. onCreateViewHolder inflates the
 * row layout, confirms that each child view the binding needs is present, and wraps the binding in
 * a TransactionViewHolder. onBindViewHolder styles each row by two things: whether the entry is a
 * debit or a credit, and its status text. TransactionDiffCallback compares whole entries by
 * equality, and Paging uses it to work out list updates.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.formatAmount
import app.wallet.BankTransactionEntriesItem as BankTransactionEntry
import com.drabetia.common.ui.ShadowCardView
import com.drabetia.prod.R
import com.drabetia.prod.databinding.RowItemTransactionBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import minevo.RowColorsViewHolder as TransactionViewHolder
import androidx.paging.PagingDataAdapter

/**
 * PagingDataAdapter supplies entries by position, and getItem can return null for a placeholder
 * that has not loaded yet.
 */
class TransactionListAdapter :
    PagingDataAdapter<BankTransactionEntry, TransactionViewHolder>(TransactionDiffCallback()) {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_transaction, parent, false)
        // Looks up every child view of the row; the first missing one is reported by its id
        var missingId = R.id.direction_icon
        val directionIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.direction_icon)
        if (directionIcon != null) {
            missingId = R.id.tv_item_title
            val tvItemTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_item_title)
            if (tvItemTitle != null) {
                missingId = R.id.tv_status
                val tvStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_status)
                if (tvStatus != null) {
                    missingId = R.id.tv_transaction_amt
                    val tvTransactionAmt = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_transaction_amt)
                    if (tvTransactionAmt != null) {
                        missingId = R.id.tv_transaction_date
                        val tvTransactionDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_transaction_date)
                        if (tvTransactionDate != null) {
                            missingId = R.id.tv_transaction_id
                            val tvTransactionId = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_transaction_id)
                            if (tvTransactionId != null) {
                                // Reached only when all six child views were found.
                                return TransactionViewHolder(RowItemTransactionBinding.bind(view))
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which makes
        // the error message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null entry, such as an unloaded placeholder, skips binding entirely, so the row keeps
     * whatever it showed before.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item: BankTransactionEntry? = getItem(position)
        item?.let {
            holder.apply {
                binding.apply {
                    tvItemTitle.text = it.title
                    tvTransactionDate.text = it.date
                    // Rows are recycled, so the amount color and the icon's color filter are reset
                    // first. Without this, an in-progress tint would carry over to the next entry
                    // bound to this row.
                    tvTransactionAmt.setTextColor(darkestGreyColor)
                    directionIcon.clearColorFilter()
                    // Debit rows get an emerald title and upward arrows, and credit rows get a
                    // purple title and downward arrows. In both directions the amount is formatted
                    // with 2 decimals.
                    if (it.isDebit) {
                        tvItemTitle.setTextColor(emeraldColor)
                        when {
                            // Status matching ignores case, so "InProgress" and "INPROGRESS" both
                            // take this branch.
                            it.status.equals("inprogress", true) -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.text = context.getString(R.string._payment_in_progress)
                                tvStatus.setTextColor(inProgressColor)
                                // Only the in-progress case uses a drawable tinted with a color
                                // filter. The other cases set an untinted image resource.
                                directionIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.progress_ic
                                    )
                                )
                                directionIcon.setColorFilter(inProgressColor)
                            }

                            // "cancel" and "fail" share the cranberry color and red arrow and
                            // differ only in the status label.
                            it.status.equals("cancel", true) -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.setTextColor(cranberryColor)
                                tvStatus.text = context.getString(R.string._payment_cancelled)
                                directionIcon.setImageResource(R.drawable.ic_arrow_red_up)
                            }

                            it.status.equals("fail", true) -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.setTextColor(cranberryColor)
                                tvStatus.text = context.getString(R.string._payment_failed)
                                directionIcon.setImageResource(R.drawable.ic_arrow_red_up)
                            }

                            else -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.setTextColor(paleSkyColor)
                                tvStatus.text = context.getString(R.string._payment_transfer)
                                directionIcon.setImageResource(R.drawable.ic_arrow_green_up)
                            }
                        }
                    } else {
                        // Credit rows use the same status order, but the fallback label reads as
                        // added funds and the arrows point down.
                        tvItemTitle.setTextColor(purpleButtonColor)
                        when {
                            it.status.equals("inprogress", true) -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.text = context.getString(R.string._payment_in_progress)
                                tvStatus.setTextColor(inProgressColor)
                                directionIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.progress_ic
                                    )
                                )
                                directionIcon.setColorFilter(inProgressColor)
                            }

                            it.status.equals("cancel", true) -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.text = context.getString(R.string._payment_cancelled)
                                tvStatus.setTextColor(cranberryColor)
                                directionIcon.setImageResource(R.drawable.ic_arrow_down_red)
                            }

                            it.status.equals("fail", true) -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.text = context.getString(R.string._payment_failed)
                                tvStatus.setTextColor(cranberryColor)
                                directionIcon.setImageResource(R.drawable.ic_arrow_down_red)
                            }

                            else -> {
                                tvTransactionAmt.text = it.amount.formatAmount(2)
                                tvStatus.setTextColor(paleSkyColor)
                                tvStatus.text = context.getString(R.string._payment_added)
                                directionIcon.setImageResource(R.drawable.ic_arrow_down_green)
                            }
                        }
                    }
                    // The id replaces the view's current text and shows the view. A null id
                    // hides the view instead.
                    it.transactionId?.let {
                        tvTransactionId.visibility = View.VISIBLE
                        tvTransactionId.text = it
                    } ?: run {
                        tvTransactionId.visibility = View.GONE
                    }

                }
            }
        }


    }


    /**
     * Both checks use full equality. An entry with any field changed is therefore not treated as
     * the same item, and DiffUtil reports it as a removal plus an insertion rather than a change.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<BankTransactionEntry>() {

        override fun areItemsTheSame(
            oldItem: BankTransactionEntry,
            newItem: BankTransactionEntry
        ): Boolean {
            return oldItem == newItem
        }


        /**
         * DiffUtil calls this only after areItemsTheSame returns true, so with equal entries it
         * also returns true.
         */
        override fun areContentsTheSame(
            oldItem: BankTransactionEntry,
            newItem: BankTransactionEntry
        ): Boolean {
            return oldItem == newItem
        }
    }
}
