/*
 * Logs the user out by collecting the use case's logout flow into LogoutStateCollector. Any
 * failure is logged and posted to profileFlow as a BetterError built from the parsed message, code
 * and title.
 */
package app.profile.ui

import com.drabetia.profile.details.ProfileActivityViewModel
import com.drabetia.template.BetterError
import app.error.ApiException2 as ParsedError
import app.logging.logException
import kotlinx.coroutines.CancellationException
import app.home.ErrorLiveDataUtil as ViewStateUtils

suspend fun logoutCoroutine(viewModel: ProfileActivityViewModel) {
    try {
        viewModel.profileUseCase.logout()
                .collect(LogoutStateCollector(viewModel))
    } catch (exception: Exception) {
        // Cancellation is rethrown, so a cancelled coroutine stops instead of showing an error.
        if (exception is CancellationException) throw exception
        logException(exception)
        val error = ParsedError(exception)
        ViewStateUtils.postError(
            BetterError(error.userMessage, error.errorCode, error.title),
            viewModel.profileFlow
        )
    }
}
