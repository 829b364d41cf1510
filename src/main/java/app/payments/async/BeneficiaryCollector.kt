/*
 * Publishes each BeneficiaryResponse from the flow into the wallet view model's beneficiaryState,
 * wrapped as BeneficiaryDetails, so every emission replaces the value that state held before.
 */
package app.payments.async

import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState

class BeneficiaryCollector(
    private val viewModel: WalletViewModel,
    private val accountId: Int?
) :
    FlowCollector<BeneficiaryResponse> {
    override suspend fun emit(value: BeneficiaryResponse) {
        viewModel.beneficiaryState.value = PaymentBalanceViewState.BeneficiaryDetails(value)
    }
}
