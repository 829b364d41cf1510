/*
 * Shows a confirm dialog only while the view model's loading flag is true, with its no and yes
 * buttons wired to the beneficiary prompt actions.
 */
package app.payments.inject

import androidx.compose.runtime.Composable
import app.wallet.ui.ConfirmDialog
import com.drabetia.payments.ui.ManagePaymentsActivity

@Composable
fun BeneficiaryPromptContent(activity: ManagePaymentsActivity) {
    val isLoading = activity.viewModel.isLoading.value
    if (isLoading) {
        ConfirmDialog(
            noClickedListener = BeneficiaryPromptNoAction(activity),
            yesClickedListener = BeneficiaryPromptYesAction(activity)
        )
    }
}
