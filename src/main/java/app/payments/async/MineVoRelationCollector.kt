/*
 * Publishes each relation response from the flow into mineVoRelationState as MineVoRelation. A
 * null response is not skipped: it is published as MineVoRelation(null).
 */
package app.payments.async

import com.drabetia.payments.ui.model.MineVoRelationResponse
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState

class MineVoRelationCollector(
    private val viewModel: WalletViewModel
) :
    FlowCollector<MineVoRelationResponse?> {
    override suspend fun emit(value: MineVoRelationResponse?) {
        viewModel.mineVoRelationState.value = PaymentBalanceViewState.MineVoRelation(value)
    }
}
