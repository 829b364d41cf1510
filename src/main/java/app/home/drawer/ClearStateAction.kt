/*
 * Invoking this resets the drawer view model's UI state to empty, then launches logout as a
 * coroutine on the view model's scope.
 */
package app.home.drawer

import result.UiState
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClearStateAction(
    private val viewModel: DrawerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.value = UiState.Empty()
        viewModel.viewModelScope.launch {
            viewModel.logout()
        }
    }
}
