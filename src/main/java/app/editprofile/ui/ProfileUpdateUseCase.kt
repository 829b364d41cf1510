package app.editprofile.ui

import app.account.EditProfileRequestBody
import app.account.EditProfileResponse
import kotlinx.coroutines.flow.Flow

/**
 * Interface for profile update use cases.
 */
interface ProfileUpdateUseCase {
    /**
     * Submits the profile updates.
     *
     * @param request The [EditProfileRequestBody] containing updated information.
     * @return The result of the profile update operation.
     */
    fun submitProfile(request: EditProfileRequestBody): Flow<EditProfileResponse>
}
