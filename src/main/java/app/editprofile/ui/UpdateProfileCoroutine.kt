/*
 * An extension that builds a request from the view model's trimmed form values and submits it
 * through profileUseCase. UpdateProfileCollector then applies the response. Any failure other than
 * cancellation is converted into an error on loadingState.
 */
package app.editprofile.ui

import app.account.EditProfileRequestBody
import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import com.drabetia.profile.updateprofile.UpdateProfileViewModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException

suspend fun UpdateProfileViewModel.updateProfileCoroutine() {
    try {

        val updateProfileRequest =
            EditProfileRequestBody(
                phone = phoneField.value.trim(),
                name = nameField.value.trim(),
                email = emailField.value.trim(),
                state = state.trim(),
                dob = formattedDob.trim()
            )

        // collect suspends until the flow completes, so by the time it returns the collector has
        // applied the single response.
        profileUseCase.submitProfile(updateProfileRequest).collect(
            UpdateProfileCollector(this)
        )

    } catch (e: CancellationException) {
        // Cancellation is rethrown first so that the catch-all below does not swallow coroutine
        // cancellation.
        throw e
    } catch (e: Exception) {
        // Any other exception is turned into an error posted with loadingState and is not rethrown to
        // the caller.
        val error = ApiException2(e)
        // ApiException2 wraps the caught exception and supplies the message, code and title for
        // the BetterError.
        ErrorLiveDataUtil.postError(
            BetterError(
                message = error.userMessage,
                errorCode = error.errorCode,
                errorTitle = error.title
            ), loadingState
        )
    }

}
