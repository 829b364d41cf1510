/*
 * Dismisses a bottom sheet and then sets the withdraw view model's confirmation state to content
 * carrying true.
 */
package app.wallet.ui

import result.UiState
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissAndConfirmAction(
    private val bottomSheet: BottomSheetDialogFragment,
    private val viewModel: WithdrawEarningsViewModel,
) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()
        // This runs after dismissal, so anything watching confirmationState sees the confirmation
        // only once the sheet has been asked to close.
        viewModel.confirmationState.value = UiState.Content(true)
    }
}
