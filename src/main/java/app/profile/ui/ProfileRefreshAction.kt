/*
 * Gives a no-argument callback that resets profileFlow to an empty UiState and then launches
 * logoutCoroutine in the view model's scope.
 */
package app.profile.ui

import androidx.lifecycle.viewModelScope
import result.UiState
import com.drabetia.profile.details.ProfileActivityViewModel
import kotlinx.coroutines.launch

class ProfileRefreshAction(private val viewModel: ProfileActivityViewModel) : () -> Unit {
    override fun invoke() {
        // The state is cleared before launch is called.
        viewModel.profileFlow.value = UiState.Empty()
        viewModel.viewModelScope.launch { logoutCoroutine(viewModel) }
    }
}
