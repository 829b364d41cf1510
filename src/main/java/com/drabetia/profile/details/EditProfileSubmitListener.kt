/*
 * Handles a submitted profile edit: dobFlow is reset to Empty, then updateProfile runs in the view
 * model's scope, so it survives the dialog closing.
 */
package com.drabetia.profile.details

import androidx.lifecycle.viewModelScope
import app.account.EditProfileRequestBody
import app.profile.ui.ProfileEventListener
import app.profile.ui.updateProfile
import kotlinx.coroutines.launch
import result.UiState

class EditProfileSubmitListener(private val activity: ProfileActivity) : ProfileEventListener {
    override fun onEvent(request: EditProfileRequestBody) {
        activity.viewModel.dobFlow.value = UiState.Empty()
        activity.viewModel.viewModelScope.launch { updateProfile(activity.viewModel, request) }
    }
}
