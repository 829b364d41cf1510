/*
 * A no-argument action that, each time it is called, launches the held activity result launcher
 * with the one beneficiary fixed at construction.
 */
package app.wallet.ui

import com.drabetia.payments.ui.model.BeneficiaryResponse

class BeneficiarySelectAction3(
    private val onSelect: androidx.activity.compose.ManagedActivityResultLauncher<BeneficiaryResponse, Boolean>,
    private val beneficiary: BeneficiaryResponse
) : Function0<Unit> {
    override operator fun invoke() {
        onSelect.launch(beneficiary)
    }
}
