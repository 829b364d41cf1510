/*
 * A no-argument click handler that launches the stored launcher with the stored beneficiary every
 * time it is invoked.
 */
package app.wallet.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.drabetia.payments.ui.model.BeneficiaryResponse

class BeneficiarySelectAction2(
    private val onSelect: ManagedActivityResultLauncher<BeneficiaryResponse, Boolean>,
    private val beneficiary: BeneficiaryResponse
) : () -> Unit {
    override fun invoke() {
        onSelect.launch(beneficiary)
    }
}
