package app.profile.ui

import com.drabetia.profile.details.ProfileActivityViewModel

/**
 * Loads the user profile and stores the given flag in the view model.
 */
suspend fun ProfileInitEffect(viewModel: ProfileActivityViewModel, showLiveEvents: Boolean) {
    viewModel.fetchUserProfile()
    // Runs only after fetchUserProfile returns. If that call throws, editingFlag keeps its old
    // value.
    viewModel.editingFlag.value = showLiveEvents
}
