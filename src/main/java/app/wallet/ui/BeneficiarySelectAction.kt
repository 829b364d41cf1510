/*
 * Launches the stored result launcher with the stored beneficiary each time it is invoked as a
 * no-argument callback.
 */
package app.wallet.ui

import com.drabetia.payments.ui.model.BeneficiaryResponse

class BeneficiarySelectAction(
    private val activeFilter: androidx.activity.compose.ManagedActivityResultLauncher<BeneficiaryResponse, Boolean>,
    private val onSelectFilter: BeneficiaryResponse
) : Function0<Unit> {
    override fun invoke() {
        activeFilter.launch(onSelectFilter)
    }
}
