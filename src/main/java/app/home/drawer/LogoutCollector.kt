/*
 * Handles each logout response. Only an explicit true success clears the auth handler and then
 * sets uiState to Success(Unit). A null or false response leaves all state untouched.
 */
package app.home.drawer

import app.account.LogoutResponse
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class LogoutCollector(private val viewModel: DrawerViewModel) : FlowCollector<LogoutResponse> {
    override suspend fun emit(response: LogoutResponse) {
        if (response.success != null && response.success == true) {
            viewModel.authHandler.clear();
            viewModel.uiState.value =
                UiState.Success(
                    Unit
                )
        }
    }
}
