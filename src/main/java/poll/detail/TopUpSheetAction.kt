/*
 * Opens the top-up deeplink through the view model's deeplink engine, starting it from the
 * low-balance sheet's context.
 */
package poll.detail

import app.lowbalance.LowBalanceBottomSheet
import com.drabetia.home.poll.PollingDetailsActivity

class TopUpSheetAction(
    private val bottomSheet: LowBalanceBottomSheet,
    private val activity: PollingDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        // A detached sheet has no context, so the action does nothing.
        val ctx = bottomSheet.context ?: return
        val deeplinkEngine = activity.viewModel.deeplinkEngine
        val intent = deeplinkEngine.buildIntent("btropn://topup")
        ctx.startActivity(intent)
    }
}
