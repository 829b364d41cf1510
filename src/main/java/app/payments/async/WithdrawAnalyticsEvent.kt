/*
 * Analytics event named "WithdrawAmount" that carries the user id and the transfer mode's name.
 * The parameters are a getter, so the user id is read from sessionProvider each time they are
 * accessed.
 */
package app.payments.async

import app.analytics2.EventData
import app.wallet.TransferMode
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel

class WithdrawAnalyticsEvent(
    private val viewModel: WithdrawEarningsViewModel,
    private val transferMode: TransferMode
) : EventData {
    override val name: String
        get() = "WithdrawAmount"
    override val parameters: Map<String, Any>
        get() = mapOf(
            Pair("User ID", viewModel.sessionProvider.getUserId()),
            Pair("TransferMode", transferMode.name),
        )

}
