/*
 * Loads the wallet balance map through getWalletBalance and posts each emitted map to tdsState as
 * UiState.Content. Cancellation is rethrown unchanged. Any other exception, including one raised
 * inside the collector, is wrapped in ApiException. Its user message, code and title are copied
 * into a BetterError, which ErrorLiveDataUtil posts to that same tdsState.
 */
package app.payments.async

import app.account.StringKeyedMap
import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class TdsFetchCoroutine(
    private val viewModel: WithdrawEarningsViewModel
) {
    /**
     * Failures other than cancellation are posted into tdsState itself, so observers of that one state see either content
     * or an error.
     */
    suspend operator fun invoke() {
        try {
            viewModel.paymentDetailsUsecase.getWalletBalance()
                .collect(TdsFetchCollector(viewModel))
        } catch (e: CancellationException) {
            // Rethrowing lets the surrounding coroutine finish as cancelled. Without it, the
            // general Exception catch would turn a cancelled job into an error state.
            throw e
        } catch (e: Exception) {

            val error = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(error.userMessage, error.errorCode, error.title, ""), viewModel.tdsState
            )
        }

    }

    class TdsFetchCollector(private val viewModel: WithdrawEarningsViewModel) :
        FlowCollector<StringKeyedMap> {

        override suspend fun emit(value: StringKeyedMap) {
            viewModel.tdsState.value = UiState.Content(value)
        }
    }
}
