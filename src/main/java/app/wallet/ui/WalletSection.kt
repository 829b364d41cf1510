/*
 * Recomposes the beneficiary details card with the stored view model and modifier, taking its flag
 * values from the constructor rather than from the changed argument that invoke receives.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.drabetia.payments.ui.viewmodel.WalletViewModel

/**
 * Restarts [BeneficiaryDetailsCard] with the arguments of its last composition.
 */
class WalletSection(
    private val viewModel: WalletViewModel,
    private val modifier: Modifier,
    private val previousRunning: Int,
    private val currentRunning: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Or-ing with 1 sets the lowest bit, so stored flags of 4 become 5 before
        // updateChangedFlags adjusts them; currentRunning is passed through unchanged.
        BeneficiaryDetailsCard(
            viewModel = viewModel,
            modifier = modifier,
            composer = composer,
            beneficiarySectionKey = updateChangedFlags(previousRunning or 1),
            beneficiarySectionBits = currentRunning
        )
    }
}
