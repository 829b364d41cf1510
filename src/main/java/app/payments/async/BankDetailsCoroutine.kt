/*
 * Loads bank details for one account id through the view model's paymentDetailsUsecase and reports
 * the outcome through uiState. Each emitted response becomes IfscDetailsLoaded. Any exception
 * thrown while getting or collecting the flow becomes IfscError wrapping an ApiException.
 */
package app.payments.async

import app.error.ApiException2 as ApiException
import app.wallet.IfscDetailsResponseBody
import com.drabetia.payments.ui.viewmodel.ManagePaymentsViewModel
import kotlinx.coroutines.flow.FlowCollector
import payments.state.ManagePaymentViewState

class BankDetailsCoroutine(
    private val viewModel: ManagePaymentsViewModel,
    private val accountId: String,
) {
    suspend fun execute() {
        try {
            val bankDetailsFlow = viewModel.paymentDetailsUsecase.getBankDetails(accountId)
            bankDetailsFlow.collect(BankDetailsCollector(viewModel))
        } catch (e: Exception) {
            viewModel.uiState.value = ManagePaymentViewState.IfscError(ApiException(e))
        }
    }

    class BankDetailsCollector(private val viewModel: ManagePaymentsViewModel) :
        FlowCollector<IfscDetailsResponseBody> {
        override suspend fun emit(value: IfscDetailsResponseBody) {
            // Every emission overwrites uiState, so if the flow emits more than once, only the
            // last response stays visible.
            viewModel.uiState.value = ManagePaymentViewState.IfscDetailsLoaded(value)
        }
    }
}
