package app.opinion.detail

import androidx.compose.runtime.Composable
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel

/**
 * This function renders the content of the sell order card.
 *
 * @param amount The cancellation fee per unit; multiplied by the quantity of the trade.
 * @param model The UnMatchedModel instance containing the unmatched trade details.
 * @param activity The activity instance where this function is called.
 * @param charges The note shown with the cancellation fee.
 * @param onDismiss Called when the card's confirm action is used.
 */
@Suppress("ktlint")
@Composable
fun SellOrderCardContent(
    amount: Float,
    model: ZenveRioModel.UnMatchedModel,
    activity: OpinionEventDetailActivity,
    charges: String,
    onDismiss: () -> Unit,
) {
    // The per-unit amount is scaled by the integer quantity. For example, 2.5 × 4 gives 10.0, and
    // this total is passed on as the amount.
    val returnAmount = (amount * model.quantity.toInt())
    OpinionEventDetailActivity.renderOpinionContent(
        activity = activity,
        unMatchedModel = model,
        fee = returnAmount,
        totalReturn = charges,
        onConfirm = { onDismiss() },
    )
}
