/*
 * Binds one order row of a recycler list. It chooses which sections, labels, icons and colours to
 * show from the model subtype and from the isSellMode flag fixed at construction. bind first
 * stores the two click listeners. Each branch then calls bindChoiceSummary for the shared choice,
 * quantity and amount lines, and fills the return area inline or through bindAmount or bindRefund.
 * Because holders are reused, a view that a branch leaves untouched keeps whatever state the
 * previous item gave it.
 */
package app.zenverio

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.text.ViewUtils
import com.drabetia.prod.databinding.RowMatchedEventBinding
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.prod.R

class ZenveRioViewHolder(
    val binding: RowMatchedEventBinding,
    val isSellMode: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * bind overwrites both listeners on every call, so they hold the current item's callbacks even
     * in branches that attach neither.
     */
    var onCancelClick: View.OnClickListener? = null

    var onPrimaryClick: View.OnClickListener? = null

    fun bind(
        item: ZenveRioModel,
        primaryClick: View.OnClickListener?,
        cancelClick: View.OnClickListener?
    ) {

        onPrimaryClick = primaryClick
        onCancelClick = cancelClick

        val context = binding.root.context

        when (item) {

            is ZenveRioModel.CancelledModel -> {
                // A cancelled order hides both the sell and cancel sections and shows only the
                // refunded amount.
                binding.clSell.visibility = View.GONE
                binding.clCancel.visibility = View.GONE

                bindChoiceSummary(
                    context,
                    item.choice,
                    item.quantity,
                    item.totalInvestment,
                    item.value
                )

                bindRefund(context, item.returnAmount)
            }

            is ZenveRioModel.MatchedModel -> {
                binding.clCancel.visibility = View.GONE
                bindChoiceSummary(
                    context,
                    item.choice,
                    item.quantity,
                    item.totalInvestment,
                    item.value
                )
                // Outside sell mode the sell section and button are shown, and the button is wired
                // to the stored primary listener. In sell mode the whole sell section is hidden.
                if (!isSellMode) {

                    binding.clSell.visibility = View.VISIBLE
                    binding.btnSell.visibility = View.VISIBLE
                    binding.btnSell.setOnClickListener(onPrimaryClick)

                } else {
                    binding.clSell.visibility = View.GONE
                }
                // Outside sell mode the return area shows the potential win. In sell mode it shows
                // profit or loss instead.
                if (!isSellMode) {
                    binding.clPotentialWin.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_potential_win_new)
                    )
                    binding.sellPrice.text = context.getString(R.string.potential_return)
                    bindAmount(context, item.potentialWin)
                } else {

                    val isProfit = item.profit.toDouble() > item.loss.toDouble()
                    val iconRes = if (isProfit) {
                        R.drawable.ic_profit_new
                    } else {
                        R.drawable.ic_loss_new
                    }
                    binding.clPotentialWin.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            iconRes
                        )
                    )
                    binding.sellPrice.text =
                        binding.root.context.getString(if (isProfit) R.string._profit else R.string._loss)
                    val resultAmount = binding.root.context.getString(R.string._rupee_symbol) +
                            (if (isProfit) item.profit else item.loss)
                    if (isProfit) {
                        binding.sellQuantity.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color._green
                            )
                        )
                    } else {
                        binding.sellQuantity.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color._red_color
                            )
                        )
                    }

                    binding.sellQuantity.text = ViewUtils.createTypefaceText(
                        resultAmount, ResourcesCompat.getFont(
                            context,
                            R.font.poppins_medium
                        )
                    )
                }
            }

            is ZenveRioModel.UnMatchedModel -> {
                binding.clSell.visibility = View.GONE

                // Cancelling is offered only outside sell mode. Otherwise a cancelled order shows
                // a cranberry label, and its click listener is cleared.
                if (item.isCancellable && !isSellMode) {
                    binding.clCancel.visibility = View.VISIBLE
                    binding.btnCancelOrder.text = context.getString(R.string.cancel)
                    binding.btnCancelOrder.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purple_button
                        )
                    )
                    binding.btnCancelOrder.setOnClickListener(onCancelClick)
                } else {
                    if (item.isCancelled) {
                        binding.clCancel.visibility = View.VISIBLE
                        binding.btnCancelOrder.text = context.getString(R.string._cancelled)
                        binding.btnCancelOrder.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cranberry
                            )
                        )
                        binding.btnCancelOrder.setOnClickListener(null)
                    } else {
                        // The order is neither cancellable outside sell mode nor cancelled, so the
                        // cancel section is hidden.
                        binding.clCancel.visibility = View.GONE
                    }

                }
                bindChoiceSummary(
                    context,
                    item.choice,
                    item.quantity,
                    item.totalInvestment,
                    item.value
                )
                if (!isSellMode) {
                    // A cancelled unmatched order outside sell mode shows the returned amount
                    // instead of the potential return. The amount is built from the currency
                    // symbol and the styled value, both in pale sky.
                    if (item.isCancelled) {
                        val returnAmount = item.returnAmount
                        binding.clPotentialWin.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_return_amt_new
                            )
                        )
                        binding.sellPrice.text = binding.root.context.getString(R.string.returned_amount)
                        binding.sellQuantity.text = ViewUtils.colorText(
                            context.getString(R.string._rupee_symbol),
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.pale_sky
                            )
                        )
                        binding.sellQuantity.append(
                            ViewUtils.createStyledText(
                                returnAmount,
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.pale_sky
                                ),
                                ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                        )
                    } else {
                        binding.clPotentialWin.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_potential_win_new)
                        )
                        binding.sellPrice.text = context.getString(R.string.potential_return)
                        bindAmount(context, item.potentialWin)
                    }
                } else {
                    // btnCancel is a different view from btnCancelOrder, which is set above. Here
                    // it is hidden, and the refund fills the return area.
                    binding.btnCancel.visibility = View.GONE
                    bindRefund(context, item.returnAmount)
                }
            }

            is ZenveRioModel.SellOrderModel -> {

                binding.clSell.visibility = View.VISIBLE
                binding.clCancel.visibility = View.GONE

                bindChoiceSummary(
                    context,
                    item.choice,
                    item.quantity,
                    item.totalInvestment,
                    item.value
                )

                // The label and the icon below use the same precedence. An abandoned order comes
                // first, then a fully sold one (quantity equals soldQuantity, ignoring case) or
                // sell mode, and otherwise the potential return. Example: quantity "10",
                // soldQuantity "4", not abandoned and not sell mode gives the potential return
                // label and icon.
                binding.sellPrice.text = context.getString(
                    when {
                        item.isAbandoned -> R.string.reverted_amt
                        item.quantity.equals(
                            item.soldQuantity,
                            true
                        ) || isSellMode -> R.string.total_return

                        else -> R.string.potential_return
                    }
                )

                val icon = when {
                    item.isAbandoned -> ContextCompat.getDrawable(context, R.drawable.ic_return_amt_new)

                    item.quantity.equals(
                        item.soldQuantity,
                        true
                    ) || isSellMode -> ContextCompat.getDrawable(context, R.drawable.ic_profit_new)

                    else -> ContextCompat.getDrawable(context, R.drawable.ic_potential_win_new)
                }
                binding.clPotentialWin.setImageDrawable(icon)

                binding.sellQuantity.text = context.getString(R.string._rupee_symbol)
                // The amount depends on sell mode alone: profit in sell mode, potentialWin
                // otherwise, whatever the abandoned or sold state chosen above.
                binding.sellQuantity.append(
                    ViewUtils.createTypefaceText(
                        if (isSellMode) {
                            item.profit
                        } else item.potentialWin,
                        ResourcesCompat.getFont(context, R.font.poppins_medium)
                    )
                )

                // The sell button is hidden even though clSell is made visible above.
                binding.btnSell.visibility = View.GONE

                binding.tvSoldAt.text = context.getString(R.string.sold_at)
                binding.tvSoldAt.append(
                    ViewUtils.createTypefaceText(
                        item.sellPrice,
                        ResourcesCompat.getFont(context, R.font.poppins_medium)
                    )
                )

                // Shows the sold quantity over the total, such as "4/10" in grey text. It shows
                // "10/10" in emerald when the two strings match, ignoring case.
                binding.imgPiggyBank.text = "${context.getString(R.string.qty_colon)} "
                binding.imgPiggyBank.append(
                    ViewUtils.createStyledText(
                        "${item.soldQuantity}/${item.quantity}",
                        ContextCompat.getColor(
                            context, if (item.quantity.equals(
                                    item.soldQuantity,
                                    true
                                )
                            ) R.color.emerald else R.color.grey_text
                        ),
                        ResourcesCompat.getFont(context, R.font.poppins_medium)
                    )
                )
            }

        }
    }

    fun bindChoiceSummary(
        context: Context,
        choice: String,
        quantity: String,
        amount: String,
        value: String
    ) = with(binding) {

        // Setting the text first discards the spans from a previous item before append adds the
        // styled part.
        imgPotentialWin.text = context.getString(R.string._your_choice_)
        val capitalizedChoice = choice.replaceFirstChar { it.uppercaseChar() }
        imgPotentialWin.append(
            ViewUtils.createStyledText(
                "$capitalizedChoice @$value",
                if (choice.equals(
                        "yes",
                        true
                    )
                ) context.getColor(R.color._green) else context.getColor(R.color.cranberry),
                ResourcesCompat.getFont(context, R.font.poppins_medium)
            )
        )

        tvChoice.text = context.getString(R.string._quantity_label)
        tvChoice.append(
            ViewUtils.createStyledText(
                quantity,
                context.getColor(R.color.pale_sky),
                ResourcesCompat.getFont(context, R.font.poppins_medium)
            )
        )

        llPotentialWinAmount.text = context.getString(R.string._rupee_symbol)
        llPotentialWinAmount.append(
            ViewUtils.createTypefaceText(
                amount,
                ResourcesCompat.getFont(context, R.font.poppins_medium)
            )
        )

    }

    /**
     * Sets the currency symbol and the amount in the medium font. It does not set a text colour on
     * sellQuantity.
     */
    fun bindAmount(context: Context, amount: String) {
        binding.sellQuantity.text = context.getString(R.string._rupee_symbol)
        binding.sellQuantity.append(
            ViewUtils.createTypefaceText(
                amount,
                ResourcesCompat.getFont(context, R.font.poppins_medium)
            )
        )
    }

    /**
     * Called by the cancelled branch and by the unmatched sell-mode branch. It sets the refund
     * icon and the refunded-amount label, with the symbol and the amount both in pale sky.
     */
    fun bindRefund(context: Context, refund: String) {

        binding.clPotentialWin.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_return_amt_new
            )
        )

        binding.sellPrice.text = binding.root.context.getString(R.string._refunded_amount)

        binding.sellQuantity.text = ViewUtils.colorText(
            context.getString(R.string._rupee_symbol),
            ContextCompat.getColor(
                binding.root.context,
                R.color.pale_sky
            )
        )

        binding.sellQuantity.append(
            (ViewUtils.createStyledText(
                refund,
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.pale_sky
                ),
                ResourcesCompat.getFont(context, R.font.poppins_medium)
            ))
        )

    }
}
