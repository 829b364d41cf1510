package app.profile.ui

import com.drabetia.profile.details.ProfileActivityViewModel
import com.drabetia.template.BetterError
import errors.ParsedError
import logging.logException
import util.ViewStateUtils

suspend fun logoutCoroutine(viewModel: ProfileActivityViewModel) {
    try {
        viewModel.profileUseCase.logout()
                .collect(LogoutStateCollector(viewModel))
    } catch (exception: Exception) {
        exception.logException()
        val error = ParsedError(exception)
        ViewStateUtils.postError(
            BetterError(error.userMessage, error.errorCode, error.title),
            viewModel.profileFlow
        )
    }
}
