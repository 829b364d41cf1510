/*
 * Collects the view model's events until the flow ends or the calling coroutine is cancelled, and
 * turns each UiState into loader and success changes.
 */
package app.payments.inject

import com.drabetia.payments.ui.TopupActivity
import kotlinx.coroutines.flow.collect
import result.UiState

internal suspend fun TopupActivity.collectTopupEvents() {
    viewModel.events.collect {
        when (it) {
            is UiState.Loading -> {}
            is UiState.Content -> {
                // The loader is hidden before the success UI is shown. Loading and unmatched
                // states change nothing.
                this.fullScreenLoader.hide()
                clearAndShowSuccess()
            }
            is UiState.Error -> {
                this.fullScreenLoader.hide()
            }
            is UiState.Empty -> hideLoading()
            else -> {}
        }
    }
}
