package app.profile.ui

import com.drabetia.profile.details.ProfileActivityViewModel
import result.UiState

/**
 * Collects the view model's state flow and reloads the user profile on each [UiState.Success].
 */
suspend fun ProfileEventEffect(viewModel: ProfileActivityViewModel) {
    // Suspends until the flow completes or is cancelled. Only Success emissions trigger a reload.
    viewModel.dobState.collect { uiState ->
        when (uiState) {
            is UiState.Success -> viewModel.fetchUserProfile()
            else -> { /* no action */ }
        }
    }
}
