/*
 * Implements ProfileUpdateUseCase by wrapping one updateProfile call in a flow that emits the
 * single response. The flow runs its upstream on the provider's io dispatcher.
 */
package app.editprofile.ui

import app.account.EditProfileRequestBody
import app.account.EditProfileResponse
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.flowOn as flowOnDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.ProfileApiService

class ProfileUpdateRepository(
    val profileApiService: ProfileApiService,
    private val coroutineDispatcher: CoroutineDispatcherProvider
) : ProfileUpdateUseCase {

    /**
     * No request is sent until the flow is collected, and each collection calls the API again. An
     * exception thrown by updateProfile reaches the collector.
     */
    override fun submitProfile(profileRequest: EditProfileRequestBody): Flow<EditProfileResponse> = flow {
        emit(
            profileApiService.updateProfile(profileRequest)
        )
    }.flowOnDispatcher(coroutineDispatcher.io)
}
