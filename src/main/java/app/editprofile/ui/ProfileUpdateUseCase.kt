package app.editprofile.ui

import app.account.EditProfileRequestBody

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
    fun submitProfile(request: EditProfileRequestBody): Any
}
