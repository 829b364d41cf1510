/*
 * Feeds the top-up view model's states into the activity, and hides the full-screen loader when
 * content or an error arrives.
 */
package app.payments.inject

import com.drabetia.payments.ui.TopupActivity
import kotlinx.coroutines.flow.collect
import result.UiState

internal suspend fun TopupActivity.collectTopupState() {
    // Suspends while collecting; Loading and any unlisted state change nothing on screen.
    viewModel.uiState.collect {
        when (it) {
            is UiState.Loading -> {}
            is UiState.Content -> {
                fullScreenLoader.hide()
                mineVoRelation = it.data
                setupWithdrawRelation()
            }
            is UiState.Error -> fullScreenLoader.hide()
            is UiState.Empty -> hideLoading()
            else -> {}
        }
    }
}
