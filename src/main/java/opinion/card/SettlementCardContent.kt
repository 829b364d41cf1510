/*
 * Composes the body of a settlement card inside a ConstraintLayout scope. The body holds an
 * investment icon, an invest label, a bold amount subtitle and a status row. The status row is an
 * icon, a label and a coloured value. Each pass resets the scope, creates six references, and
 * places every element with a constraint lambda that is remembered per reference. One
 * SettlementStatus is then chosen to supply the status row's painter, label, colour and value
 * text. Event cards choose by resolveStatus and the settlement flags, other cards by which amounts
 * are non-zero. Each startReplaceableGroup is closed on every path, and onChanged runs when the
 * helpers hash moved during the pass.
 */
package opinion.card

import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.prod.R
import components.TextComponents
import androidx.compose.ui.text.font.FontWeight
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Composable content block of arity two taking a Composer and change flags. The scope, the
 * onChanged hook, the amount prefix, the opinion and the potential-win switch are all captured at
 * construction and read on every invocation.
 */
internal class SettlementCardContent(
    private val constraintScope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val amountText: String,
    private val opinion: OpinionModel,
    private val showPotentialWin: Boolean,
    flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Either skips the whole group or lays out all six elements in a fixed order. In the
     * changed-flags test, changed = 2 gives 2 and 0xb = 2, and 2 xor 2 = 0, so skipping is
     * allowed. With changed = 3 the result is 3 xor 2 = 1, so the content is recomposed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is captured before reset so it can be compared after composition; a
            // difference triggers onChanged at the end.
            val startId = constraintScope.helpersHashCode
            // Clears earlier helpers so that createRefs hands out a fresh set of references for
            // this pass.
            constraintScope.reset()
            composer.startReplaceableGroup(-2140525671)
            // Six references are destructured by position. Their order decides which element each
            // reference places, so reordering these lines would swap constraints between elements.
            val ids = constraintScope.createRefs()
            val iconRef = ids.component1()
            val titleRef = ids.component2()
            val subtitleRef = ids.component3()
            val statusIconRef = ids.component4()
            val statusRef = ids.component5()
            val valueRef = ids.component6()

            val modifier = Modifier
            val endPadding = 6f
            // Padding is applied before constrainAs, so the 6 dp end gap becomes part of the
            // constrained icon's bounds. BasicConstraints positions the icon, which the title and
            // status text later anchor to.
            val iconModifier = with(constraintScope) { modifier.padding(end = endPadding.dp).constrainAs(
                iconRef,
                BasicConstraints.instance,
            ) }
            val investIcon = painterResource(R.drawable.ic_investment_new, composer)
            val primaryColor = ColorTokens.textPrimary
            // The content description is empty, and the icon is tinted with the primary text
            // colour. The trailing integers are change and default flags passed through to Icon.
            Icon(investIcon, "", iconModifier, primaryColor, composer, 56, 0)

            // Remember pattern: a TitleConstraints instance is built only when iconRef changed or
            // nothing is stored yet (Composer.Empty). Otherwise the stored lambda is reused, so
            // constrainAs gets the same instance across recompositions.
            composer.startReplaceableGroup(1157296644)
            val iconChanged = composer.changed(iconRef)
            var titleBlock: Any? = composer.rememberedValue()
            if (iconChanged || titleBlock === Composer.Empty) {
                titleBlock = TitleConstraints(iconRef)
                composer.updateRememberedValue(titleBlock)
            }
            composer.endReplaceableGroup()
            // The remembered value is stored as Any?, so it is cast back to a ConstrainScope block
            // before use.
            val titleModifier = with(constraintScope) { modifier.constrainAs(titleRef, titleBlock as (ConstrainScope) -> Unit) }
            val secondaryColor = ColorTokens.textSecondary
            val investLabel = stringResource(R.string._invest, composer)
            // The invest label is drawn in the secondary colour. Zero and null arguments leave the
            // remaining text options at TextComponents' defaults, as selected by the trailing
            // mask.
            TextComponents.text(
                investLabel, titleModifier, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                null, null, composer, 0, 0, 32760,
            )

            val topPadding = 4f
            // The 4 dp top padding is applied before constraining, so the subtitle sits 4 dp below
            // wherever SubtitleConstraints anchors it.
            val subtitleBase = modifier.padding(top = topPadding.dp)
            // The subtitle constraint is keyed on titleRef, so the subtitle is rebuilt only when
            // the title reference changes.
            composer.startReplaceableGroup(1157296644)
            val titleChanged = composer.changed(titleRef)
            var subtitleBlock: Any? = composer.rememberedValue()
            if (titleChanged || subtitleBlock === Composer.Empty) {
                subtitleBlock = SubtitleConstraints(titleRef)
                composer.updateRememberedValue(subtitleBlock)
            }
            composer.endReplaceableGroup()
            val subtitleModifier = with(constraintScope) { subtitleBase.constrainAs(subtitleRef, subtitleBlock as (ConstrainScope) -> Unit) }
            // The amount text and the opinion subtitle are joined with no separator. For example,
            // "250" followed by " Yes" renders as "250 Yes".
            val subtitleText = amountText + opinion.subtitle
            val boldWeight = FontWeight.Bold
            TextComponents.text(
                subtitleText, subtitleModifier, primaryColor, 16.sp, null, boldWeight, 0L, null, null, 0L, 0,
                false, 0, null, null, composer, 199680, 0, 32720,
            )

            val typeText = opinion.subtitle2
            val status: SettlementStatus
            // The event path is taken only when subtitle2 is non-null and the check against
            // "Event" passes. A null subtitle2 always falls through to the amount-based path
            // below.
            if (typeText != null && vu.q_2.A(typeText, "Event", true)) {
                composer.startReplaceableGroup(1909115946)
                val showWinAmount = showPotentialWin
                composer.startReplaceableGroup(418857559)
                // Only Matched, Abandoned and Cancelled produce a status. Any other value ends its
                // group and then throws NoWhenBranchMatchedException, so the status row is never
                // drawn for it.
                status = when (resolveStatus(opinion)) {
                    MatchStatus.Matched -> {
                        composer.startReplaceableGroup(1691302572)
                        // When potential wins are shown, a matched card displays the rupee-symbol
                        // string followed by amountWon. A null amountWon leaves just the symbol.
                        val matched = if (showWinAmount) {
                            composer.startReplaceableGroup(1691302603)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_potential_win_new, composer),
                                status = stringResource(R.string.potential_win, composer),
                                color = colorResource(R.color._green, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.amountWon ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        } else {
                            composer.startReplaceableGroup(1691303111)
                            // The quantity counts as unmatched only when it parses to exactly 0. A
                            // null or non-numeric value such as "abc" gives null, which is not 0,
                            // so it takes the settled/profit path instead.
                            val noneMatched = opinion.matchedQuantity?.toIntOrNull() == 0
                            val outcome = if (noneMatched) {
                                composer.startReplaceableGroup(1691303188)
                                // Only an explicit true counts as settled. A null isSettled is
                                // treated like false and shows the refunded amount.
                                val refundOutcome = if (opinion.isSettled == true) {
                                    // The settled state shows an in-progress message rather than
                                    // an amount, whatever the numeric fields hold.
                                    composer.startReplaceableGroup(1691303311)
                                    SettlementStatus(
                                        drawableRes = painterResource(R.drawable.ic_settlement_new, composer),
                                        status = stringResource(R.string._settlement, composer),
                                        color = colorResource(R.color.pale_sky, composer),
                                        amountOrStatus = stringResource(R.string._in_progress, composer),
                                    ).also { composer.endReplaceableGroup() }
                                } else {
                                    composer.startReplaceableGroup(1691303739)
                                    // Unsettled with nothing matched shows the refund string,
                                    // prefixed with the rupee symbol.
                                    SettlementStatus(
                                        drawableRes = painterResource(R.drawable.ic_return_amt_new, composer),
                                        status = stringResource(R.string._refunded_amount, composer),
                                        color = colorResource(R.color.pale_sky, composer),
                                        amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                            (opinion.refund ?: ""),
                                    ).also { composer.endReplaceableGroup() }
                                }
                                composer.endReplaceableGroup()
                                refundOutcome
                            } else {
                                composer.startReplaceableGroup(1691304341)
                                val settledOutcome = if (opinion.isSettled == true) {
                                    composer.startReplaceableGroup(1691304464)
                                    SettlementStatus(
                                        drawableRes = painterResource(R.drawable.ic_settlement_new, composer),
                                        status = stringResource(R.string._settlement, composer),
                                        color = colorResource(R.color.pale_sky, composer),
                                        amountOrStatus = stringResource(R.string._in_progress, composer),
                                    ).also { composer.endReplaceableGroup() }
                                } else {
                                    composer.startReplaceableGroup(1691304892)
                                    // Unparsable or missing amounts become 0.0 for the comparison
                                    // only. The displayed value below still uses the raw strings.
                                    val payout = opinion.payout?.toDoubleOrNull() ?: 0.0
                                    val stakeAmount = opinion.stake?.toDoubleOrNull() ?: 0.0
                                    // The comparison is strict. With payout "150" and stake "100"
                                    // the card shows profit with "150". With payout "100" and
                                    // stake "100" it shows loss with the stake "100".
                                    val profitOrLoss = if (payout > stakeAmount) {
                                        composer.startReplaceableGroup(1691305162)
                                        SettlementStatus(
                                            drawableRes = painterResource(R.drawable.ic_profit_new, composer),
                                            status = stringResource(R.string._profit, composer),
                                            color = colorResource(R.color._green, composer),
                                            amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                                (opinion.payout ?: ""),
                                        ).also { composer.endReplaceableGroup() }
                                    } else {
                                        composer.startReplaceableGroup(1691305721)
                                        // The loss case is coloured red and displays the stake,
                                        // not the difference between payout and stake.
                                        SettlementStatus(
                                            drawableRes = painterResource(R.drawable.ic_loss_new, composer),
                                            status = stringResource(R.string._loss, composer),
                                            color = colorResource(R.color._red_color, composer),
                                            amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                                (opinion.stake ?: ""),
                                        ).also { composer.endReplaceableGroup() }
                                    }
                                    composer.endReplaceableGroup()
                                    profitOrLoss
                                }
                                composer.endReplaceableGroup()
                                settledOutcome
                            }
                            composer.endReplaceableGroup()
                            outcome
                        }
                        composer.endReplaceableGroup()
                        matched
                    }

                    // An abandoned card mirrors the unmatched rule: settled shows in progress,
                    // otherwise the refunded amount.
                    MatchStatus.Abandoned -> {
                        composer.startReplaceableGroup(1691306413)
                        val abandoned = if (opinion.isSettled == true) {
                            composer.startReplaceableGroup(1691306520)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_settlement_new, composer),
                                status = stringResource(R.string._settlement, composer),
                                color = colorResource(R.color.pale_sky, composer),
                                amountOrStatus = stringResource(R.string._in_progress, composer),
                            ).also { composer.endReplaceableGroup() }
                        } else {
                            composer.startReplaceableGroup(1691306892)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_return_amt_new, composer),
                                status = stringResource(R.string._refunded_amount, composer),
                                color = colorResource(R.color.pale_sky, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.refund ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                        composer.endReplaceableGroup()
                        abandoned
                    }

                    // A cancelled card follows the same split as abandoned. The only difference is
                    // that it uses the returned_amount label instead of _refunded_amount.
                    MatchStatus.Cancelled -> {
                        composer.startReplaceableGroup(1691307438)
                        val cancelled = if (opinion.isSettled == true) {
                            composer.startReplaceableGroup(1691307545)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_settlement_new, composer),
                                status = stringResource(R.string._settlement, composer),
                                color = colorResource(R.color.pale_sky, composer),
                                amountOrStatus = stringResource(R.string._in_progress, composer),
                            ).also { composer.endReplaceableGroup() }
                        } else {
                            composer.startReplaceableGroup(1691307917)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_return_amt_new, composer),
                                status = stringResource(R.string.returned_amount, composer),
                                color = colorResource(R.color.pale_sky, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.refund ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                        composer.endReplaceableGroup()
                        cancelled
                    }

                    else -> {
                        composer.startReplaceableGroup(1691279483)
                        composer.endReplaceableGroup()
                        // The group is closed before throwing so that the start and end calls stay
                        // balanced up to the point of failure.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Closes the two groups opened on entry to the event path, the outer one first
                // opened last.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1909116242)
                composer.startReplaceableGroup(1833043010)
                // On the non-event path a settled card always shows in progress, before any
                // amounts are inspected.
                status = if (opinion.isSettled == true) {
                    composer.startReplaceableGroup(-1570861611)
                    SettlementStatus(
                        drawableRes = painterResource(R.drawable.ic_settlement_new, composer),
                        status = stringResource(R.string._settlement, composer),
                        color = colorResource(R.color.pale_sky, composer),
                        amountOrStatus = stringResource(R.string._in_progress, composer),
                    ).also { composer.endReplaceableGroup() }
                } else {
                    composer.startReplaceableGroup(-1570861293)
                    val payout = opinion.payout?.toDoubleOrNull() ?: 0.0
                    val stake = opinion.stake?.toDoubleOrNull() ?: 0.0
                    val amountWon = opinion.amountWon?.toDoubleOrNull() ?: 0.0
                    val refund = opinion.refund?.toDoubleOrNull() ?: 0.0
                    // The branch is chosen by which single parsed amount is non-zero. Refund alone
                    // shows refunded, payout alone shows profit, stake alone shows loss, and
                    // amountWon alone shows potential win.
                    val outcome = when {
                        payout == 0.0 && stake == 0.0 && amountWon == 0.0 && refund != 0.0 -> {
                            composer.startReplaceableGroup(-1570860735)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_return_amt_new, composer),
                                status = stringResource(R.string._refunded_amount, composer),
                                color = colorResource(R.color.pale_sky, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.refund ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                        // For example, payout "80" with stake, amountWon and refund all zero or
                        // missing selects profit with "80".
                        payout != 0.0 && stake == 0.0 && amountWon == 0.0 && refund == 0.0 -> {
                            composer.startReplaceableGroup(-1570860015)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_profit_new, composer),
                                status = stringResource(R.string._profit, composer),
                                color = colorResource(R.color._green, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.payout ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                        // For example, stake "50" with every other amount zero selects loss,
                        // displaying "50" in red.
                        payout == 0.0 && stake != 0.0 && amountWon == 0.0 && refund == 0.0 -> {
                            composer.startReplaceableGroup(-1570859352)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_loss_new, composer),
                                status = stringResource(R.string._loss, composer),
                                color = colorResource(R.color._red_color, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.stake ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                        payout == 0.0 && stake == 0.0 && amountWon != 0.0 && refund == 0.0 -> {
                            composer.startReplaceableGroup(-1570858682)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_potential_win_new, composer),
                                status = stringResource(R.string.potential_win, composer),
                                color = colorResource(R.color._green, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.amountWon ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                        else -> {
                            // Any other combination lands here and shows profit with the payout
                            // string. For example, payout "120" and stake "100" are both non-zero,
                            // so this fallback is used.
                            composer.startReplaceableGroup(-1570857935)
                            SettlementStatus(
                                drawableRes = painterResource(R.drawable.ic_profit_new, composer),
                                status = stringResource(R.string._profit, composer),
                                color = colorResource(R.color._green, composer),
                                amountOrStatus = stringResource(R.string._rupee_symbol, composer) +
                                    (opinion.payout ?: ""),
                            ).also { composer.endReplaceableGroup() }
                        }
                    }
                    // Closes the group for the unsettled amount checks, after the chosen status
                    // has been built.
                    composer.endReplaceableGroup()
                    outcome
                }
                // Closes the two groups opened on entry to the non-event path, keeping them
                // balanced with the event path.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            // The status icon reuses the 6 dp end padding, matching the gap used by the top icon.
            val statusIconBase = modifier.padding(end = endPadding.dp)
            // The badge constraint is keyed on statusRef because StatusBadgeConstraints is built
            // from the status text reference.
            composer.startReplaceableGroup(1157296644)
            val statusChanged = composer.changed(statusRef)
            var statusIconBlock: Any? = composer.rememberedValue()
            if (statusChanged || statusIconBlock === Composer.Empty) {
                statusIconBlock = StatusBadgeConstraints(statusRef)
                composer.updateRememberedValue(statusIconBlock)
            }
            composer.endReplaceableGroup()
            val statusIconModifier = with(constraintScope) { statusIconBase.constrainAs(statusIconRef, statusIconBlock as (ConstrainScope) -> Unit) }
            // Color.Unspecified applies no tint, so each status painter keeps its own colours.
            Icon(status.drawableRes, "", statusIconModifier, Color.Unspecified, composer, 3128, 0)

            // The status text is keyed on iconRef, because StatusTextConstraints anchors it
            // relative to the top icon.
            composer.startReplaceableGroup(1157296644)
            val iconRefChanged = composer.changed(iconRef)
            var statusTextBlock: Any? = composer.rememberedValue()
            if (iconRefChanged || statusTextBlock === Composer.Empty) {
                statusTextBlock = StatusTextConstraints(iconRef)
                composer.updateRememberedValue(statusTextBlock)
            }
            composer.endReplaceableGroup()
            // The status label is placed on statusRef, and the badge and the value line are
            // positioned against that same reference.
            val statusTextModifier = with(constraintScope) { modifier.constrainAs(statusRef, statusTextBlock as (ConstrainScope) -> Unit) }
            TextComponents.text(
                status.status, statusTextModifier, secondaryColor, 0L, null, FontWeight.Normal, 0L, null, null, 0L, 0, false, 0,
                null, null, composer, 196608, 0, 32728,
            )

            // The value line gets the same 4 dp top padding as the subtitle, applied before its
            // constraints.
            val valueBase = modifier.padding(top = topPadding.dp)
            composer.startReplaceableGroup(1157296644)
            val statusRefChanged = composer.changed(statusRef)
            var valueBlock: Any? = composer.rememberedValue()
            if (statusRefChanged || valueBlock === Composer.Empty) {
                // StatusIconConstraints places the value's top at the status text's bottom and its
                // end at the parent's end, so the value sits right-aligned under the label.
                valueBlock = StatusIconConstraints(statusRef)
                composer.updateRememberedValue(valueBlock)
            }
            composer.endReplaceableGroup()
            val valueModifier = with(constraintScope) { valueBase.constrainAs(valueRef, valueBlock as (ConstrainScope) -> Unit) }
            // This is the only text drawn in the status colour: green for profit and potential
            // win, red for loss, pale sky for the other outcomes.
            TextComponents.text(
                status.amountOrStatus, valueModifier, status.color, 16.sp, null, boldWeight, 0L, null, null,
                0L, 0, false, 0, null, null, composer, 199680, 0, 32720,
            )
            // Closes the group opened just after reset, so every path that does not throw ends
            // with balanced groups.
            composer.endReplaceableGroup()
            // Notify when the constraint helpers changed during this composition
            if (constraintScope.helpersHashCode != startId) {
                // Runs only when composing these elements altered the helpers hash, letting the
                // caller respond to the new constraints.
                onChanged()
            }
        }
    }
}
