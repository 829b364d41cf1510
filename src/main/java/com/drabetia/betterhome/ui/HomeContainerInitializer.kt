/*
 * Marks the profile state of the activity's home container view model as Loading, then starts a
 * profile fetch. The fetch is launched in the view model's scope, not in the scope passed in, so
 * invoke returns at once and the fetch is not tied to the caller's scope.
 */
package com.drabetia.betterhome.ui

import androidx.lifecycle.viewModelScope
import app.home.fetchUserProfile
import result.UiState as ItemState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeContainerInitializer(
    private val activity: BetterHomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.homeContainerViewModel
        viewModel.userProfileState.value = ItemState.Loading()
        viewModel.viewModelScope.launch {
            fetchUserProfile(viewModel)
        }
    }
}
