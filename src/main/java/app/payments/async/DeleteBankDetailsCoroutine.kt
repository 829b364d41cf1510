/*
 * Asks the payment details use case to delete bank details and collects the flow only to run it,
 * discarding every value. Failures are printed and leave the view model's state untouched.
 */
package app.payments.async

import com.drabetia.payments.ui.viewmodel.KycVerificationViewModel
import kotlinx.coroutines.flow.FlowCollector

class DeleteBankDetailsCoroutine(private val viewModel: KycVerificationViewModel) {
    suspend fun execute() {
        try {
            val deleteBankDetailsFlow = viewModel.paymentDetailsUsecase.deleteBankDetails()
            deleteBankDetailsFlow.collect(DiscardingCollector)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    object DiscardingCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Ignore the value
        }
    }
}
