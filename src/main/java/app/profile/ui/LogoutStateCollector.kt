/*
 * Handles each logout response. Only an explicit true success clears the session and sets
 * profileFlow to Success; null or false changes nothing.
 */
package app.profile.ui

import app.account.LogoutResponse
import com.drabetia.profile.details.ProfileActivityViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState as ViewState

class LogoutStateCollector(val model: ProfileActivityViewModel) : FlowCollector<LogoutResponse> {
    override suspend fun emit(value: LogoutResponse) {
        value.success?.let {
            if (it) {
                // The session is cleared before Success is published, so observers of profileFlow
                // see it already gone.
                model.authHandler.clearSession()
                model.profileFlow.value = ViewState.Success(Unit)
            }
        }
    }
}
