package app.opinion.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.prod.R

/**
 * Composable to display the summary of unmatched trades in the Opinion Event Detail Screen.
 * It shows the total quantity, invested amount, cancellation fee, and return amount.
 *
 * @param activity The activity instance of the Opinion Event Detail Screen
 * @param unMatchedModel The model containing details about the unmatched trade
 * @param amount The cancellation fee, subtracted from the invested amount for the return amount
 * @param charges The note shown with the cancellation fee; a default note is used when blank
 */
@Suppress("ktlint")
@Composable
fun UnMatchedSummaryContent(
    activity: OpinionEventDetailActivity,
    unMatchedModel: ZenveRioModel.UnMatchedModel,
    amount: Float,
    charges: String,
) {
    // Both zero paddings have no effect; the only spacing applied is the 12dp top padding.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp,
                )
                .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        activity.renderKeyValueText(
            key = activity.getString(R.string.total_quantity),
            value = unMatchedModel.quantity,
            subtitle = null,
            isBold = false,
            hasRupee = false,
            isExit = false,
        )
        activity.renderKeyValueText(
            key = activity.getString(R.string.invested_amount),
            value = unMatchedModel.totalInvestment,
            subtitle = null,
            isBold = false,
            hasRupee = false,
            isExit = false,
        )
        // A blank charges note falls back to the fixed default text, so this row always shows a
        // note. "%.2f" formats with the default locale, so the decimal separator can be a comma.
        activity.renderKeyValueText(
            key = activity.getString(R.string.cancellation_fee),
            value = "%.2f".format(amount),
            subtitle = charges.ifBlank { "Cancellation charges will be applicable" },
            isBold = false,
            hasRupee = false,
            isExit = false,
        )
        // The return is the investment minus the fee, with no clamping. For example, 500 − 12.5
        // gives "487.50", and a fee larger than the investment gives a negative value. This is the
        // only row that requests a divider and a sign.
        activity.renderKeyValueText(
            key = activity.getString(R.string._return_amount),
            value = "%.2f".format(
                (unMatchedModel.totalInvestment.toDouble().minus(amount)),
            ),
            subtitle = null,
            isBold = true,
            hasRupee = true,
            isExit = false,
        )
    }
}
