/*
 * Checks a UPI id through checkUpiValidity. When the check emits, withdrawState resets to a fresh
 * WithdrawForm and the "UpiVerified" screen is tracked. Any exception, including one from tracking
 * inside the collector, sets withdrawState to Failure wrapping an ApiException.
 */
package app.payments.async

import app.error.ApiException2 as ApiException
import app.wallet.UpiVerificationRequest
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import kotlinx.coroutines.flow.FlowCollector
import payments.state.WithdrawViewState

class VerifyUpiCoroutine(
    private val viewModel: WithdrawEarningsViewModel,
    private val upiId: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.paymentDetailsUsecase.checkUpiValidity(UpiVerificationRequest(upiId))
                .collect(VerifyUpiCollector(viewModel))
        } catch (e: Exception) {
            viewModel.withdrawState.value = WithdrawViewState.Failure(
                ApiException(e)
            )
        }
    }

    class VerifyUpiCollector(
        private val viewModel: WithdrawEarningsViewModel
    ) :
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            viewModel.withdrawState.value = WithdrawViewState.WithdrawForm()
            // Tracking comes after the state change. If it throws, the catch in invoke replaces
            // the WithdrawForm with Failure.
            viewModel.eventTracker.trackScreen("UpiVerified")
        }
    }
}
