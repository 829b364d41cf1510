/*
 * Binds one opinion card from an OpinionModel, choosing labels, amounts, icons and a badge by item
 * kind and state. bindOpinion is the entry point: it sets the click listener and total, then
 * splits on EventKind.Event versus every other kind, which gets the poll layout. For events it
 * branches on cancelled, abandoned, settlementInProgress, variant and the parsed numbers, calling
 * applyStatusBadge, bindRefundAmount and bindSettledState, which each overwrite a fixed set of
 * views. The poll path writes its views inline. Views a path does not set keep what an earlier
 * bind gave them.
 */
package app.zenverio

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.events.EventKind
import app.text.ViewUtils
import app.ui.binding2.OpinionCardBinding
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.prod.R
import com.bumptech.glide.Glide

/**
 * variant is read only in the event branch where cancelled and abandoned are both false, and it is
 * fixed per holder, so every card this holder binds uses the same mode.
 */
class OpinionItemViewHolder(
    val binding: OpinionCardBinding,
    // 1 shows the potential profit of unmatched events instead of their result
    val variant: Int
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Writes only guidelineVertical, picking both string and drawable from the one flag, so the
     * badge text and background always agree.
     */
    fun applyStatusBadge(context: Context, isCancelled: Boolean) {
        binding.guidelineVertical.apply {
            text = context.getString(
                if (isCancelled) R.string._cancelled else R.string._abandoned
            )
            background = ContextCompat.getDrawable(
                binding.rootView.context,
                if (isCancelled) R.drawable.cancelled_drawable
                else R.drawable.abandoned_drawable
            )
        }
    }

    /**
     * imgPiggyBank gets a pale-sky rupee span followed by the amount in the same colour and the
     * medium font. Every caller passes the raw returnAmount string with null turned into empty, so
     * "150" shows as ₹150 and a null shows just the symbol.
     */
    fun bindRefundAmount(context: Context, amount: String, isReturned: Boolean) {
        binding.apply {
            imgEvent.text = context.getString(
                if (isReturned) R.string.returned_amount else R.string._refunded_amount
            )
            imgPiggyBank.text = ViewUtils.colorText(
                binding.rootView.context.getString(R.string._rupee_symbol),
                ContextCompat.getColor(context, R.color.pale_sky)
            )
            imgPiggyBank.append(
                ViewUtils.createStyledText(
                    amount,
                    ContextCompat.getColor(context, R.color.pale_sky),
                    ResourcesCompat.getFont(context, R.font.poppins_medium)
                )
            )
            cvOpinionCard.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_return_amt_new)
            )
        }
    }

    /**
     * Every caller passes the holder's own binding. It sets imgPiggyBank's base colour with
     * setTextColor, while the other paths colour text with spans; nothing else in this class
     * resets that base colour.
     */
    fun bindSettledState(binding: OpinionCardBinding) {
        val context = binding.rootView.context
        binding.apply {
            cvOpinionCard.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_settlement_new)
            )
            imgEvent.text = context.getString(R.string._settlement)
            imgPiggyBank.setTextColor(ContextCompat.getColor(context, R.color.pale_sky))
            imgPiggyBank.text = context.getString(R.string._in_progress)
        }
    }

    /**
     * Binds opinion data to the view
     * @param onClickListener For handling item clicks
     * @param model Opinion model containing display data
     * @param type Controls how certain data fields are processed/displayed
     */
    fun bindOpinion(
        onClickListener: View.OnClickListener?,
        model: OpinionModel?,
        type: EventKind
    ) {
        // A null model leaves every view and the click listener as they were.
        model?.let { data ->
            // Settled opinions get no click listener
            if (data.settlementInProgress != true) {
                // A null settlementInProgress counts as not settled here, so the listener is still attached.
                binding.clOpinionCard.setOnClickListener(onClickListener)
            } else {
                // Clearing matters because holders are reused; without it a settled card would
                // keep the listener from an earlier bind.
                binding.clOpinionCard.setOnClickListener(null)
            }

            // Show the total amount
            binding.guideline.apply {
                // No local context exists yet, so context inside this apply is the guideline
                // view's own. Only the appended amount gets the medium font; the rupee symbol
                // stays plain.
                text = binding.rootView.context.getString(R.string._rupee_symbol)
                append(
                    ViewUtils.createTypefaceText(
                        "${data.totalInvestment}",
                        ResourcesCompat.getFont(
                            context,
                            R.font.poppins_medium
                        )
                    )
                )
            }
            // Only EventKind.Event takes this path; every other kind falls to the poll layout in
            // the else branch.
            if (type == EventKind.Event) {
                // Process event-specific data
                Glide.with(binding.rootView.context)
                    .load(data.eventImage)
                    .into(binding.clParent)
                binding.imgPotentialWin.text = data.eventTitle
                val context = binding.rootView.context

                // Set up event-specific UI
                binding.imgEvent.text =
                    context.getString(
                        R.string.potential_win
                    )
                binding.cvOpinionCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_potential_win_new
                    )
                )
                // cancelled and abandoned are force-unwrapped, so a null from either throws
                // NullPointerException for event items.
                if (data.cancelled!!) {
                    // For cancelled items, abandoned decides the rest: true gives the refunded
                    // label and abandoned badge, false gives the returned label and cancelled
                    // badge. settlementInProgress true swaps the refund layout for the settlement
                    // layout, but the badge is applied either way.
                    if (data.abandoned!!) {
                        if (data.settlementInProgress == true) {
                            bindSettledState(binding)
                        } else {
                            bindRefundAmount(context, data.returnAmount.orEmpty(), false)
                        }
                        // applyStatusBadge touches only guidelineVertical, so calling it after the
                        // settlement or refund helper leaves their views intact.
                        applyStatusBadge(context, isCancelled = false)
                    } else {
                        if (data.settlementInProgress == true) {
                            bindSettledState(binding)
                        } else {
                            bindRefundAmount(context, data.returnAmount.orEmpty(), true)
                        }
                        applyStatusBadge(context, isCancelled = true)
                    }
                } else {
                    // With abandoned true, both cancelled branches bind the same way: refund with the refunded
                    // label and the abandoned badge.
                    if (data.abandoned!!) {
                        if (data.settlementInProgress == true) {
                            bindSettledState(binding)
                        } else {
                            bindRefundAmount(context, data.returnAmount.orEmpty(), false)
                        }
                        applyStatusBadge(context, isCancelled = false)
                    } else {
                        // Only reached when both cancelled and abandoned are false.
                        val isSettled = data.settlementInProgress == true
                        // variant 1 is checked before note == 0 and before settlement, so those
                        // items always show the potential profit.
                        val isSettlementType = variant == 1

                        // matchedCount that is null or not an integer becomes -1, so only a value parsing
                        // to 0 takes the note == 0 path.
                        val note = data.matchedCount?.toIntOrNull() ?: -1
                        // A null or unparsable profit or loss becomes 0.0: profit "abc" with loss
                        // null compares 0.0 > 0.0, which is false, so the card shows the loss
                        // layout with ₹0.0.
                        val profit = data.profit?.toDoubleOrNull() ?: 0.0
                        val loss = data.loss
                            ?.toDoubleOrNull()
                            ?: 0.0
                        // These stay raw strings with null turned into empty: potentialProfit
                        // feeds the variant 1 text, turnOut and proposedTurnOut the badge, amount
                        // the refund layout.
                        val potentialProfit = data.potentialWin.orEmpty()
                        val turnOut = data.matchedCount.orEmpty()
                        val proposedTurnOut = data.totalCount.orEmpty()
                        val amount = data.returnAmount.orEmpty()
                        binding.apply {
                                if (isSettlementType) {
                                    // potentialWin "250.50" shows as ₹250.50, unparsed, under the
                                    // default potential-win label and icon.
                                    imgPiggyBank.text = binding.rootView.context.getString(R.string._rupee_symbol)
                                    imgPiggyBank.append(ViewUtils.createTypefaceText(potentialProfit, ResourcesCompat.getFont(context,
                                        R.font.poppins_medium)))
                                }

                            else if (note == 0) {
                                applyStatusBadge(context, isCancelled = false)
                                if (isSettled) {
                                    bindSettledState(binding)
                                } else {
                                    bindRefundAmount(context, amount, isReturned = false)
                                }
                            }
                            // Configure UI based on settlement state
                            else if (isSettled) {
                                // Settlement wins over the profit and loss comparison, but only
                                // after the variant and note == 0 checks.
                                bindSettledState(binding)
                            } else if (profit > loss) {
                                // Profit case
                                imgEvent.text = context.getString(R.string._profit)
                                // The comparison is strict: equal profit and loss fall through to
                                // the loss layout. Doubles print with a decimal, so profit = "120"
                                // shows ₹120.0.
                                imgPiggyBank.text = binding.rootView.context.getString(R.string._rupee_symbol)
                                imgPiggyBank.append(ViewUtils.createStyledText(
                                    "$profit",
                                    ContextCompat.getColor(context, R.color._green),
                                    ResourcesCompat.getFont(context, R.font.poppins_medium)
                                ))
                                cvOpinionCard.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_profit_new)
                                )
                            } else {
                                // Loss case
                                imgEvent.text = context.getString(R.string._loss)
                                // Here the rupee symbol is coloured red as well, while the profit
                                // layout leaves the symbol uncoloured and colours only the amount;
                                // loss "80" shows as ₹80.0.
                                imgPiggyBank.text = ViewUtils.colorText(
                                    binding.rootView.context.getString(R.string._rupee_symbol),
                                    ContextCompat.getColor(context, R.color._red_color)
                                )
                                imgPiggyBank.append(ViewUtils.createStyledText(
                                    "$loss",
                                    ContextCompat.getColor(context, R.color._red_color),
                                    ResourcesCompat.getFont(
                                        context,
                                        R.font.poppins_medium
                                    )
                                ))
                                cvOpinionCard.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_loss_new)
                                )
                            }

                            // Green badge when both values are equal, yellow otherwise
                            guidelineVertical.apply {
                                // This runs after whichever branch above was taken, so every item
                                // reaching this block ends with the matched-count badge. The
                                // comparison is on raw strings: "3" and "3" give green, "3" and
                                // "5" yellow, and two nulls both become empty and give green.
                                background =
                                    if (turnOut == proposedTurnOut) {
                                        ContextCompat.getDrawable(context, R.drawable.green_drawable)
                                    } else {
                                        ContextCompat.getDrawable(context, R.drawable.yellow_drawable)
                                    }
                                // _matched_opinions takes the matched and total strings as its two
                                // format arguments, in that order.
                                text = context.getString(
                                    R.string._matched_opinions,
                                    turnOut,
                                    proposedTurnOut
                                )
                            }
                        }
                    }
                }
            } else {
                // Process poll-specific data
                Glide.with(binding.rootView.context).load(data.pollImage)
                    .into(binding.clParent)
                // Polls read their image and title from pollImage and pollTitle, not eventImage and eventTitle.
                binding.imgPotentialWin.text = data.pollTitle

                val context = binding.rootView.context
                // Every poll gets the purple poll badge, whatever its settlement or outcome state.
                binding.guidelineVertical.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.purple_drawable)
                }
                binding.guidelineVertical.text = binding.rootView.context.getString(R.string._poll)

                // Handle settled state first
                if (data.settlementInProgress == true) {
                    // Settlement takes precedence over the outcome checks; unlike bindSettledState
                    // this colours label and value with spans and leaves imgPiggyBank's base text
                    // colour alone.
                    binding.imgEvent.text = ViewUtils.colorText(
                        binding.rootView.context.getString(R.string._settlement),
                        ContextCompat.getColor(binding.rootView.context, R.color._grey_3)
                    )
                    binding.imgPiggyBank.text = binding.rootView.context.getString(R.string._in_progress).let { base ->
                        ViewUtils.colorText(base, ContextCompat.getColor(binding.rootView.context, R.color.pale_sky))
                    }

                    binding.cvOpinionCard.setImageDrawable(
                        ContextCompat.getDrawable(binding.rootView.context, R.drawable.ic_settlement_new)
                    )
                } else {
                    // Poll-specific UI settings
                    binding.imgEvent.text = context.getString(R.string.potential_win)
                    // Potential-win label and icon are defaults; the refund, profit, loss and
                    // all-zero cases replace them, while the booked-profit-only and mixed cases
                    // keep them.
                    binding.cvOpinionCard.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_potential_win_new)
                    )

                    // Convert numeric values safely
                    val profit = data.profit?.toDoubleOrNull() ?: 0.0
                    // returnAmount "abc" with the other three null parses to all zeros and reaches
                    // the all-zero case, not the refund case.
                    val loss = data.loss?.toDoubleOrNull() ?: 0.0
                    val bookedProfit = data.potentialWin?.toDoubleOrNull() ?: 0.0
                    val refundAmount = data.returnAmount?.toDoubleOrNull() ?: 0.0

                    // Determine poll outcome type
                    when {
                        // Each case needs exactly one non-zero value, or all zero. A mix such as
                        // profit 50 and loss 20 falls to the else case, keeps the potential-win
                        // label and icon, and clears imgPiggyBank.
                        profit == 0.0 && loss == 0.0 && bookedProfit == 0.0 && refundAmount != 0.0 -> {
                            // Refunded
                            binding.imgEvent.text = context.getString(R.string._refunded_amount)
                            // The raw returnAmount string is shown, not the parsed double, so "100" appears
                            // as ₹100.
                            binding.imgPiggyBank.text = ViewUtils.createStyledText(
                                binding.rootView.context.getString(R.string._rupee_symbol) + "${data.returnAmount}",
                                context.getColor(R.color.pale_sky),
                                ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                            binding.cvOpinionCard.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_return_amt_new)
                            )                        }
                        // The raw profit string is shown, so there is no ".0" suffix.
                        profit != 0.0 && loss == 0.0 && bookedProfit == 0.0 && refundAmount == 0.0 -> {
                            // Won/Profit
                            binding.imgEvent.text = context.getString(R.string._profit)
                            // The rupee symbol and raw profit form one green span, so profit
                            // "50.00" shows as ₹50.00, unlike the event path's parsed ₹50.0.
                            binding.imgPiggyBank.text = ViewUtils.createStyledText(
                                binding.rootView.context.getString(R.string._rupee_symbol) + "${data.profit}",
                                ContextCompat.getColor(context,
                                    R.color._green
                                ),
                                ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                            binding.cvOpinionCard.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_profit_new)
                            )                        }
                        profit == 0.0 && loss != 0.0 && bookedProfit == 0.0 && refundAmount == 0.0 -> {
                            // Loss
                            binding.imgEvent.text = context.getString(R.string._loss)
                            // One red span covers symbol and raw loss, so loss "20" alone shows as
                            // ₹20 with the symbol red too.
                            binding.imgPiggyBank.text = ViewUtils.createStyledText(
                                binding.rootView.context.getString(R.string._rupee_symbol) + "${data.loss}",
                                ContextCompat.getColor(context,
                                    R.color._red_color),
                                ResourcesCompat.getFont(context, R.font.poppins_medium)
                            )
                            binding.cvOpinionCard.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_loss_new)
                            )
                        }

                        // Only bookedProfit non-zero: shows ₹ plus the raw potentialWin without a
                        // colour span, so potentialWin "300" shows ₹300 under the kept
                        // potential-win label and icon.
                        profit == 0.0 && loss == 0.0 && bookedProfit != 0.0 && refundAmount == 0.0 -> {
                            binding.imgPiggyBank.apply {
                                text = binding.rootView.context.getString(R.string._rupee_symbol)
                                append(
                                    ViewUtils.createTypefaceText(
                                        "${data.potentialWin}",
                                        ResourcesCompat.getFont(
                                            context,
                                            R.font.poppins_medium
                                        )
                                    )
                                )
                            }
                        }
                        // All four are zero, including unparsable values; this shows the profit
                        // layout with the raw profit text.
                        profit == 0.0 && loss == 0.0 && bookedProfit == 0.0 && refundAmount == 0.0 -> {
                            // Also reached when all four fields are null, since each null counts
                            // as 0.0.
                            binding.imgEvent.text = context.getString(R.string._profit)
                            binding.imgPiggyBank.apply {
                                text = binding.rootView.context.getString(R.string._rupee_symbol)
                                append(
                                    ViewUtils.createStyledText(
                                        "${data.profit}",
                                        ContextCompat.getColor(
                                            context,
                                            R.color._green
                                        ),
                                        ResourcesCompat.getFont(context, R.font.poppins_medium)
                                    )
                                )
                            }
                            binding.cvOpinionCard.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_profit_new)
                            )
                        }
                        else -> {
                            // Assigning a plain empty string also drops any spans an earlier bind
                            // left in imgPiggyBank.
                            binding.imgPiggyBank.text = ""
                        }
                    }
                }
            }
        }
    }
}
