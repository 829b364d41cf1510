/*
 * Renders poll choices as order rows showing the choice, its date, the amount invested and one
 * result amount. onCreateViewHolder saves the layout's default result label and icon in the views'
 * tags. onBindViewHolder turns the nullable profit, loss, potential-win and return amounts into
 * zeros, then picks the label, colour and icon by which one of them is non-zero. For a potential
 * win it restores the saved defaults instead. Rows are diffed by full equality of the choice.
 */
package opinion.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.opinion3.Choice as ChoiceDetail
import app.zenverio.OpinionBindingViewHolder
import app.text.ViewUtils
import com.drabetia.prod.databinding.OrderItemBinding
import com.drabetia.prod.R

class PollOpinionAdapter() :
    ListAdapter<ChoiceDetail, RecyclerView.ViewHolder>(PollOpinionDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder always makes an OpinionBindingViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OpinionBindingViewHolder).apply {
            val item = getItem(position)

            binding.apply {

                tvOpinion.text = item.choice

                tvDate.text = item.date

                // The rupee sign is set as plain text first and the amount is appended in the
                // medium font, so only the number takes that typeface.
                tvInvestmentRupees.text =
                    tvInvestmentRupees.context.getString(R.string._rupee_symbol)
                tvInvestmentRupees.append(
                    ViewUtils.createTypefaceText(
                        item.investment.toString(),
                        ResourcesCompat.getFont(tvInvestmentRupees.context, R.font.poppins_medium)
                    )
                )

                val context = binding.root.context

                // Null amounts count as zero only for choosing the case; the number shown is still
                // read from the item's own field.
                val profit = item.profit ?: 0.0
                val loss = item.loss ?: 0.0
                val potentialWin = item.totalPotentialWin ?: 0.0
                val returnAmount = item.returnAmount ?: 0.0

                // The single non-zero amount decides label, colour and icon
                when {
                    // Example: profit null, loss 25.0, potential win 0.0, return null become 0.0,
                    // 25.0, 0.0, 0.0, so only the loss branch matches and the row shows the loss
                    // label, a red rupee sign and 25.0. If two or more amounts are non-zero, no
                    // branch runs and these views keep whatever the recycled holder showed before.
                    profit == 0.0 && loss == 0.0 && potentialWin == 0.0 && returnAmount != 0.0 -> {
                        tvPotentialWin.text = context.getString(R.string._refunded_amount)
                        // A refund colours both the sign and the number pale sky, while the profit
                        // case leaves the sign in the default text colour.
                        tvPotentialWinRupees.text =
                            ViewUtils.colorText(
                                context.getString(R.string._rupee_symbol),
                                context.getColor(R.color.pale_sky)
                            )
                        tvPotentialWinRupees.append(
                            ViewUtils.createStyledText(
                                text = item.returnAmount.toString(),
                                color = context.getColor(R.color.pale_sky),
                                typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                        )
                        // Each branch sets its own icon, since a recycled holder may still show
                        // the icon of another branch.
                        imgPotentialWin.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_return_amt_new
                            )
                        )
                    }

                    profit != 0.0 && loss == 0.0 && potentialWin == 0.0 && returnAmount == 0.0 -> {
                        tvPotentialWin.text = context.getString(R.string._profit)
                        tvPotentialWinRupees.text =
                            context.getString(R.string._rupee_symbol)
                        tvPotentialWinRupees.append(
                            ViewUtils.createStyledText(
                                text = item.profit.toString(),
                                color = context.getColor(R.color._green),
                                typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                        )
                        imgPotentialWin.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_profit_new
                            )
                        )
                    }

                    profit == 0.0 && loss != 0.0 && potentialWin == 0.0 && returnAmount == 0.0 -> {
                        tvPotentialWin.text = context.getString(R.string._loss)
                        // A loss colours the rupee sign red as well as the number.
                        tvPotentialWinRupees.text =
                            ViewUtils.colorText(
                                context.getString(R.string._rupee_symbol),
                                context.getColor(R.color._red_color)
                            )
                        tvPotentialWinRupees.append(
                            ViewUtils.createStyledText(
                                text = item.loss.toString(),
                                color = context.getColor(R.color._red_color),
                                typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                        )
                        imgPotentialWin.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_loss_new
                            )
                        )
                    }

                    profit == 0.0 && loss == 0.0 && potentialWin != 0.0 && returnAmount == 0.0 -> {
                        // The label and icon go back to the layout's own, and the number has
                        // no colour.
                        tvPotentialWin.text = tvPotentialWin.tag as CharSequence?
                        imgPotentialWin.setImageDrawable(imgPotentialWin.tag as Drawable?)
                        tvPotentialWinRupees.text =
                            context.getString(R.string._rupee_symbol)
                        tvPotentialWinRupees.append(
                            ViewUtils.createTypefaceText(
                                item.totalPotentialWin.toString(),
                                ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                        )
                    }

                    // With all four amounts zero, the row is shown as a profit, in green with the
                    // profit icon, the same as the profit-only case.
                    profit == 0.0 && loss == 0.0 && potentialWin == 0.0 && returnAmount == 0.0 -> {
                        tvPotentialWin.text = context.getString(R.string._profit)
                        tvPotentialWinRupees.text =
                            context.getString(R.string._rupee_symbol)
                        tvPotentialWinRupees.append(
                            ViewUtils.createStyledText(
                                text = item.profit.toString(),
                                color = ContextCompat.getColor(context, R.color._green),
                                typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                        )
                        imgPotentialWin.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_profit_new
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OpinionBindingViewHolder(
            OrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                // The tags keep the layout's default label and icon once per holder, before any
                // bind, so a recycled row that showed a profit, loss or refund can be put back
                // when it later shows a potential win.
                it.tvPotentialWin.tag = it.tvPotentialWin.text
                it.imgPotentialWin.tag = it.imgPotentialWin.drawable
            }
        )

    class PollOpinionDiffCallback : DiffUtil.ItemCallback<ChoiceDetail>() {
        // Identity is full equality, so any field change makes DiffUtil see a new item rather than
        // an update.
        override fun areItemsTheSame(oldItem: ChoiceDetail, newItem: ChoiceDetail): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChoiceDetail, newItem: ChoiceDetail): Boolean {
            return oldItem == newItem
        }

    }

}
