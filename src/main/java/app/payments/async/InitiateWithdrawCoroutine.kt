/*
 * Starts a withdrawal. It records an analytics event, builds a request from the amount and the
 * transfer mode's name, submits it with the immediate flag, and sets withdrawState to Success for
 * each Unit the flow emits. Any exception thrown while tracking, submitting or collecting is
 * wrapped in ApiException and sets withdrawState to Failure.
 */
package app.payments.async

import app.error.ApiException2 as ApiException
import app.wallet.TransferMode
import app.wallet.WithdrawAmountRequest
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import kotlinx.coroutines.flow.FlowCollector
import payments.state.WithdrawViewState

class InitiateWithdrawCoroutine(
    private val viewModel: WithdrawEarningsViewModel,
    private val transferMode: TransferMode,
    private val amount: Int,
    private val immediate: Boolean
) {
    suspend operator fun invoke() {
        try {
            // Tracking runs before the request is built, so the event is recorded even when the
            // submission later fails.
            viewModel.eventTracker.trackEvent(WithdrawAnalyticsEvent(viewModel, transferMode))
            val withDrawRequest = WithdrawAmountRequest(amount, transferMode.name)
            viewModel.paymentDetailsUsecase.submitWithdrawalWithFlag(withDrawRequest, immediate)
                .collect(InitiateWithdrawCollector(viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.withdrawState.value = WithdrawViewState.Failure(
                ApiException(e)
            )
        }
    }

    class InitiateWithdrawCollector(
        private val viewModel: WithdrawEarningsViewModel
    ) :
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            viewModel.withdrawState.value = WithdrawViewState.Success
        }
    }
}
