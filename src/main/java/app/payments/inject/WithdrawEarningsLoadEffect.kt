/*
 * Collects viewModel.eligibleBanks and maps each state to the full-screen loader, an error dialog
 * or the withdrawal sheet. Empty shows the loader, and Loading changes nothing.
 */
package app.payments.inject

import com.drabetia.payments.ui.WithdrawEarningsActivity
import com.drabetia.prod.R
import result.UiState
import app.wallet.ui.WithdrawEarningsFragment

suspend fun WithdrawEarningsActivity.WithdrawEarningsLoadEffect() {
    viewModel.eligibleBanks.collect { state ->
        when (state) {
            is UiState.Error -> {
                // Error and Content both hide the loader before showing anything, so the loader is
                // not left over the dialog or the fragment.
                fullScreenLoader.hide()
                singleActionDialogCard.show(
                    errorCardRes = R.drawable.error_bulb,
                    title = state.error.errorTitle,
                    description = state.error.message
                )
            }
            is UiState.Loading -> {}
            is UiState.Empty -> fullScreenLoader.show()
            is UiState.Content -> {
                fullScreenLoader.hide()
                // A new fragment is created for every Content emission and is tagged with its
                // class's simple name.
                WithdrawEarningsFragment()
                    .show(supportFragmentManager, (WithdrawEarningsFragment::class.java.simpleName))
            }
            else -> {}
        }
    }
}
