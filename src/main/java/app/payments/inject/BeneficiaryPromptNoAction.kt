/*
 * Handles the no answer of the beneficiary prompt: clearing the loading flag hides the dialog,
 * then DeleteBankDetailsJob is launched with the view model in its scope and an analytics screen
 * event is tracked.
 */
package app.payments.inject

import androidx.lifecycle.viewModelScope
import com.drabetia.payments.ui.ManagePaymentsActivity
import app.payments3.AnalyticsEvent
import kotlinx.coroutines.launch

class BeneficiaryPromptNoAction(
    private val activity: ManagePaymentsActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.setLoading(false)

        activity.viewModel.run {
            viewModelScope.launch {
                DeleteBankDetailsJob(this@run)
            }

            analyticsGateway.trackScreen(AnalyticsEvent.Beneficiary_prompt_no_clicked.name)
        }
    }
}
