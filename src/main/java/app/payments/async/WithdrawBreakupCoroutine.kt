package app.payments.async

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import app.wallet.StringKeyMap
import app.wallet.WithdrawAmountRequest
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class WithdrawBreakupCoroutine(
    private val viewModel: WithdrawEarningsViewModel,
    private val withdrawBreakup: WithdrawAmountRequest
) {
    /**
     * Submits the request and publishes the returned breakup map to withdrawBreakupState. Failures
     * other than cancellation go to the same state as an error.
     */
    suspend operator fun invoke() {
        try {
            viewModel.paymentDetailsUsecase.submitWithdrawal(withdrawBreakup)
                .collect(WithdrawBreakupCollector(viewModel))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

            // Any other exception, including one thrown while publishing content, is wrapped so its user
            // message, code and title can be shown.
            val error = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(
                    error.userMessage,
                    error.errorCode,
                    error.title,
                    ""
                ), viewModel.withdrawBreakupState
            )
        }

    }

    class WithdrawBreakupCollector(private val viewModel: WithdrawEarningsViewModel) :
        FlowCollector<StringKeyMap> {

        override suspend fun emit(value: StringKeyMap) {
            viewModel.withdrawBreakupState.value = UiState.Content(value)
        }
    }
}
