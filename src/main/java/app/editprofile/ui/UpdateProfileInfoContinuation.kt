/*
 * A FlowCollector extension for use inside a flow builder. It sends the request through the
 * repository's profileApiService and emits whatever that suspend call returns.
 */
package app.editprofile.ui

import app.account.EditProfileRequestBody
import kotlinx.coroutines.flow.FlowCollector
import app.editprofile.ui.ProfileUpdateRepository as UpdateProfileUseCaseImpl

/**
 * Emits the result of sending [request] to the profile API.
 */
private suspend fun FlowCollector<Any?>.updateProfileInfo(repository: UpdateProfileUseCaseImpl,request: EditProfileRequestBody)
{
    repository
        .apply {
            emit(
                profileApiService.updateProfile(
                    request,
                ),
            )
        }
}
