/*
 * Submits a KYC verification request through kycDetailsUseCase and reports progress through the
 * view model's kycState. The state is cleared to empty first, each response becomes
 * KycStateVerified, and any exception becomes KycStateError wrapping an ApiException.
 */
package app.payments.async

import app.error.ApiException2 as ApiException
import app.payments.inject.KycState
import app.wallet.KycVerificationRequestBody
import app.wallet.KycVerificationResponse
import com.drabetia.payments.ui.viewmodel.KycVerificationViewModel
import kotlinx.coroutines.flow.FlowCollector

class CheckKycCoroutine(
    private val viewModel: KycVerificationViewModel,
    private val kycRequest: KycVerificationRequestBody,
) {
    suspend fun execute() {
        try {
            // Resetting first means a verified or error state from an earlier check is not shown
            // while this request runs.
            viewModel.kycState.value = KycState.KycStateEmpty
            val kycFlow = viewModel.kycDetailsUseCase.requestWithdraw(kycRequest)
            kycFlow.collect(KycCheckCollector(viewModel))
        } catch (e: Exception) {
            viewModel.kycState.value = KycState.KycStateError(ApiException(e))
        }
    }

    class KycCheckCollector(private val viewModel: KycVerificationViewModel) :
        FlowCollector<KycVerificationResponse> {
        override suspend fun emit(value: KycVerificationResponse) {
            viewModel.kycState.value = KycState.KycStateVerified(value)
        }
    }
}
