/*
 * Loads KYC details through kycDetailsUseCase.loadWithdrawOptions and publishes each emitted
 * response to the view model's kycState as KycStateDetails. Any exception becomes KycStateFailure
 * wrapping an ApiException.
 */
package app.payments.async

import app.error.ApiException2 as ApiException
import app.payments.inject.KycState
import com.drabetia.payments.ui.model.KYCDetailsResponse
import com.drabetia.payments.ui.viewmodel.KycVerificationViewModel
import kotlinx.coroutines.flow.FlowCollector

class GetKycDetailsCoroutine(
    private val viewModel: KycVerificationViewModel,
) {
    suspend fun execute() {
        try {
            val kycFlow = viewModel.kycDetailsUseCase.loadWithdrawOptions()
            kycFlow.collect(KycDetailsCollector(viewModel))
        } catch (e: Exception) {
            // Unlike CheckKycCoroutine, this uses KycStateFailure rather than KycStateError and
            // never clears kycState first, so the previous state stays until the flow emits or
            // fails.
            viewModel.kycState.value = KycState.KycStateFailure(ApiException(e))
        }
    }

    class KycDetailsCollector(private val viewModel: KycVerificationViewModel) :
        FlowCollector<KYCDetailsResponse> {
        override suspend fun emit(value: KYCDetailsResponse) {
            viewModel.kycState.value = KycState.KycStateDetails(value)
        }
    }
}
