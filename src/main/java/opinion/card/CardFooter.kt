package opinion.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.prod.R

/**
 * The opinion card's footer, as SettlementCardContent (which drives the Composer) draws it: the
 * invest icon, label and amount, and on the other side one status icon, label and value picked
 * from the opinion's amounts. SettlementCardContent's field names stand for the model's: subtitle
 * totalInvestment, subtitle2 opinionType, amountWon potentialWin, matchedQuantity matchedCount,
 * isSettled settlementInProgress, refund returnAmount, payout profit, stake loss.
 */
@Composable
fun ConstraintLayoutScope.cardFooter(rupee: String, opinion: OpinionModel, showPotentialWin: Boolean) {
    val (iconRef, titleRef, subtitleRef, statusIconRef, statusRef, valueRef) = createRefs()
    Icon(painterResource(R.drawable.ic_investment_new), "", Modifier.padding(end = 6.dp).constrainAs(iconRef, BasicConstraints), ColorTokens.textPrimary)
    AppText(stringResource(R.string._invest), Modifier.constrainAs(titleRef, EndAlignedConstraints(iconRef)), ColorTokens.textSecondary)
    AppText(
        rupee + opinion.totalInvestment, Modifier.padding(top = 4.dp).constrainAs(subtitleRef, StartAlignedConstraints(titleRef)),
        ColorTokens.textPrimary, 16.sp, fontWeight = FontWeight.Bold,
    )
    val status = settlementStatus(rupee, opinion, showPotentialWin)
    Icon(status.drawableRes, "", Modifier.padding(end = 6.dp).constrainAs(statusIconRef, ReferencedStartConstraints(statusRef)), Color.Unspecified)
    AppText(status.status, Modifier.constrainAs(statusRef, ReferencedEndConstraints(iconRef)), ColorTokens.textSecondary, fontWeight = FontWeight.Normal)
    AppText(
        status.amountOrStatus, Modifier.padding(top = 4.dp).constrainAs(valueRef, StatusIconConstraints(statusRef)),
        status.color, 16.sp, fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun status(icon: Int, label: Int, color: Int, value: String) =
    SettlementStatus(painterResource(icon), stringResource(label), colorResource(color), value)

/**
 * An event: a matched card on the open tab shows its potential win; else settling shows in
 * progress, a matched one with matches its profit (profit above loss) or loss, a cancelled one its
 * returned amount, and the rest (none matched, abandoned) the refund. A poll: settling shows in
 * progress, a lone nonzero refund, loss or potential win shows that, anything else the profit.
 */
@Composable
private fun settlementStatus(rupee: String, opinion: OpinionModel, showPotentialWin: Boolean): SettlementStatus {
    val settling = opinion.settlementInProgress == true
    val profit = opinion.profit?.toDoubleOrNull() ?: 0.0
    val loss = opinion.loss?.toDoubleOrNull() ?: 0.0
    val won = opinion.potentialWin?.toDoubleOrNull() ?: 0.0
    val refund = opinion.returnAmount?.toDoubleOrNull() ?: 0.0
    val type = opinion.opinionType
    val match = resolveStatus(opinion)
    return when {
        type != null && type.equals("Event", true) -> when {
            match == MatchStatus.Matched && showPotentialWin ->
                status(R.drawable.ic_potential_win_new, R.string.potential_win, R.color._green, rupee + (opinion.potentialWin ?: ""))
            settling -> status(R.drawable.ic_settlement_new, R.string._settlement, R.color.pale_sky, stringResource(R.string._in_progress))
            match == MatchStatus.Matched && opinion.matchedCount?.toIntOrNull() != 0 -> if (profit > loss) {
                status(R.drawable.ic_profit_new, R.string._profit, R.color._green, rupee + (opinion.profit ?: ""))
            } else {
                status(R.drawable.ic_loss_new, R.string._loss, R.color._red_color, rupee + (opinion.loss ?: ""))
            }
            match == MatchStatus.Cancelled ->
                status(R.drawable.ic_return_amt_new, R.string.returned_amount, R.color.pale_sky, rupee + (opinion.returnAmount ?: ""))
            else -> status(R.drawable.ic_return_amt_new, R.string._refunded_amount, R.color.pale_sky, rupee + (opinion.returnAmount ?: ""))
        }
        settling -> status(R.drawable.ic_settlement_new, R.string._settlement, R.color.pale_sky, stringResource(R.string._in_progress))
        profit == 0.0 && loss == 0.0 && won == 0.0 && refund != 0.0 ->
            status(R.drawable.ic_return_amt_new, R.string._refunded_amount, R.color.pale_sky, rupee + (opinion.returnAmount ?: ""))
        profit == 0.0 && loss != 0.0 && won == 0.0 && refund == 0.0 ->
            status(R.drawable.ic_loss_new, R.string._loss, R.color._red_color, rupee + (opinion.loss ?: ""))
        profit == 0.0 && loss == 0.0 && won != 0.0 && refund == 0.0 ->
            status(R.drawable.ic_potential_win_new, R.string.potential_win, R.color._green, rupee + (opinion.potentialWin ?: ""))
        else -> status(R.drawable.ic_profit_new, R.string._profit, R.color._green, rupee + (opinion.profit ?: ""))
    }
}
