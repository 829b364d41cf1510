/*
 * Shows a yes/no confirmation dialog on the KYC details screen while the view model's isLoading
 * value is true. Either button first calls setLoading(false), then launches a coroutine in
 * viewModelScope and records an analytics screen event. The no button runs
 * DeleteBankDetailsCoroutine, and the yes button runs CheckKycCoroutine with the entered editPan
 * and editDob texts.
 */
package app.payments.inject

import app.payments3.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.payments.async.CheckKycCoroutine
import app.payments.async.DeleteBankDetailsCoroutine
import com.drabetia.payments.ui.KYCDetailsActivity
import kotlinx.coroutines.launch
import app.wallet.ui.ConfirmDialog
import app.wallet.KycVerificationRequestBody

@Composable
fun KYCDetailsActivity.KycPromptContent() {
    val loadingState = getViewModel().isLoading.value
    if (loadingState) {
        val viewModel = getViewModel()
        ConfirmDialog(
            noClickedListener = {
                viewModel.setLoading(false)
                viewModel.viewModelScope.launch {
                    DeleteBankDetailsCoroutine(viewModel).execute()
                }
                viewModel.analyticsGateway.trackScreen(
                    screenName = AnalyticsEvent.KYC_Prompt_no_clicked.name
                )
            },
            yesClickedListener = {
                viewModel.setLoading(false)
                val requestBody = KycVerificationRequestBody(
                    binding.editPan.text.toString().trim(),
                    binding.editDob.text.toString().trim()
                )
                viewModel.viewModelScope.launch {
                    // The request body is built from the trimmed field texts before the coroutine
                    // launches, so the values are fixed at the moment of the click.
                    CheckKycCoroutine(viewModel, requestBody).execute()
                }
                viewModel.analyticsGateway.trackScreen(
                    screenName = AnalyticsEvent.KYC_Prompt_yes_clicked.name
                )
            }
        )
    }
}
