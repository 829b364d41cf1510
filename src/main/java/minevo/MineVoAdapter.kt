/*
 * Shows top-up and withdrawal limits as table rows, one TableResponseItem per row, kept current
 * through ListAdapter diffing. onCreateViewHolder inflates a row and builds its binding, throwing
 * if a required child view is missing. onBindViewHolder then fills the two value columns and sets
 * a striped background. The shared relation object can mark one row as selected. That row gets
 * highlighted colors, and the user's topped-up and withdrawn amounts are appended after its values
 * in scaled grey text.
 */
package minevo

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.text.ViewUtils
import com.drabetia.payments.ui.model.TableResponseItem
import com.drabetia.payments.ui.model.MineVoRelationResponse
import com.drabetia.prod.R
import payments.RowTopupWithdrawRelationBinding
import androidx.viewbinding.ViewBindings
import fonts.FontLoader

class MineVoAdapter: ListAdapter<TableResponseItem, RecyclerView.ViewHolder>(DiffCallback()) {

  /**
   * Read on every bind. Assigning it does not rebind visible rows by itself.
   */
  var relation:MineVoRelationResponse? = null
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    val h = holder as MineVoViewHolder
    // A row is selected only when relation and its selectedIndex are non-null and selectedIndex
    // equals h.f().
    val isSelected = relation?.selectedIndex != null && h.f() == relation?.selectedIndex

    val textTopup = h.binding.tvTopupValue as AppCompatTextView
    // Assigning the text resets anything a recycled holder appended earlier. The trailing space
    // separates the value from the appended amount, for example "500 " followed by the topped-up
    // note.
    textTopup.text = ViewUtils.createStyledText(
      "${item.title} ", textTopup.context.getColor(
        if(isSelected) R.color.purple_button else R.color.fiord), FontLoader.load(textTopup.context, R.font.poppins_medium))

    //when selected, append the amount already topped up
    if(isSelected) {
      // Nothing is appended when userStats or topup is null, or when the topup's string form is
      // blank.
      relation?.userStats?.topup?.let {
        if (!it.toString().isBlank()) {
          val toppedUp = ViewUtils.createStyledText(
            textTopup.context.getString(
              R.string._you_topped_up_amount, "${it}"),
            textTopup.context.getColor(R.color.grey_text), FontLoader.load(
              textTopup.context, R.font.poppins_regular))
          ViewUtils.scaleText(toppedUp, .83f)
          textTopup.append(toppedUp)
        }
      }
    }

    //withdrawal value column
    val textWithdraw = h.binding.tvWithdrawValue as AppCompatTextView
      // Styled the same way as the top-up column: purple_button when selected, fiord otherwise.
      textWithdraw.text= ViewUtils.createStyledText(
        "${item.withdrawalLimitPerMonth} ", textWithdraw.context.getColor(if(isSelected) R.color.purple_button else R.color.fiord), FontLoader.load(textWithdraw.context, R.font.poppins_medium))
    //when selected, append the amount already withdrawn
    if(isSelected) {
      // Same null and blank checks as the top-up column, this time on the withdrawal amount.
      relation?.userStats?.withdrawal?.let {
        if (!it.toString().isBlank()) {
          val withdrawn = ViewUtils.createStyledText(
            textWithdraw.context.getString(
              R.string._you_withdrew_amount, "${it}"),
            textWithdraw.context.getColor(R.color.grey_text),
            FontLoader.load(textWithdraw.context, R.font.poppins_regular))
          ViewUtils.scaleText(withdrawn, .83f)
          textWithdraw.append(withdrawn)
        }
      }
    }

    // Stripes by parity: h.f() of 0 gives white and 1 gives grey_fill.
    val backColor =   if(h.f()%2==0) R.color.white else R.color.grey_fill
    (h.binding.layout as ConstraintLayout).setBackgroundResource(backColor)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.row_topup_withdraw_relation, parent, false)
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    val layout = view as ConstraintLayout
    // id of the first required child that could not be found
    var missingId = com.cashfree.pg.core.R.id.guideline
    val guideline = ViewBindings.findChildViewById(view, com.cashfree.pg.core.R.id.guideline) as Guideline?
    if (guideline != null) {
      missingId = R.id.tv_topup_value
      val tvTopupValue = ViewBindings.findChildViewById(view, R.id.tv_topup_value) as AppCompatTextView?
      if (tvTopupValue != null) {
        missingId = R.id.tv_withdraw_value
        val tvWithdrawValue = ViewBindings.findChildViewById(view, R.id.tv_withdraw_value) as AppCompatTextView?
        if (tvWithdrawValue != null) {
          // onBindViewHolder later reads layout, tvTopupValue and tvWithdrawValue from this
          // binding.
          val binding = RowTopupWithdrawRelationBinding(layout, layout, guideline, tvTopupValue, tvWithdrawValue, 1)
          return MineVoViewHolder(binding)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * DiffUtils' ItemCallback to efficiently update an item in the list.
   */
  class DiffCallback : DiffUtil.ItemCallback<TableResponseItem>() {

    /**
     * Full equality means an edited item is not the same item. DiffUtil therefore treats it as a
     * removal plus an insertion rather than as a change.
     */
    override fun areItemsTheSame(
      oldItem: TableResponseItem,
      newItem: TableResponseItem
    ): Boolean = oldItem == newItem

    /**
     * Only called for pairs that passed areItemsTheSame, which also uses equality, so it returns
     * true whenever it runs.
     */
    override fun areContentsTheSame(
      oldItem: TableResponseItem,
      newItem: TableResponseItem
    ): Boolean = oldItem == newItem
  }
}
