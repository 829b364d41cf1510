/*
 * Collects viewModel.address until the flow ends or the caller is cancelled. Each Content state
 * calls submitUpiWithdrawal and then EmptyStateSetter.setEmptyState on viewModel.mutableAddress,
 * and all other states are ignored.
 */
package app.payments.inject

import com.drabetia.payments.ui.WithdrawEarningsActivity
import app.home.EmptyStateSetter
import result.UiState

suspend fun WithdrawEarningsActivity.WithdrawEarningsEffect() {
    viewModel.address.collect { uiState ->
        when (uiState) {
            is UiState.Error -> {}
            is UiState.Empty -> {}
            is UiState.Loading -> {}
            is UiState.Content -> {
                submitUpiWithdrawal()
                EmptyStateSetter.setEmptyState(viewModel.mutableAddress)
            }
            else -> {}
        }
    }

}
