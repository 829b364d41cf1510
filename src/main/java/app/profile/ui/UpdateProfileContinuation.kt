package app.profile.ui

import app.account.EditProfileRequestBody
import com.drabetia.template.BetterError
import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import com.drabetia.profile.details.ProfileActivityViewModel
import kotlinx.coroutines.CancellationException

/**
 * Any exception from the flow other than cancellation, including one thrown while collecting, is turned into a BetterError
 * and posted to dobFlow.
 */
suspend fun updateProfile(
    viewModel: ProfileActivityViewModel,
    requestBody: EditProfileRequestBody
) {
    try {
        viewModel.profileUseCase.editProfile(requestBody).collect(ProfileUpdateCollector(viewModel))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        app.logging.ErrorReporter.report(e)
        val apiException = ApiException2(e)
        ErrorLiveDataUtil.postError(
            BetterError(apiException.userMessage, apiException.errorCode, apiException.title),
            viewModel.dobFlow
        )
    }
}
