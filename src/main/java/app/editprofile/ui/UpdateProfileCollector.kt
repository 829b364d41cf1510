/*
 * Applies a profile update response to the view model. It writes the response fields into
 * model.user, copies the user into authHandler, records analytics, marks the task streak complete
 * and sets loadingState to content true.
 */
package app.editprofile.ui

import app.account.EditProfileResponse
import com.drabetia.profile.updateprofile.UpdateProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class UpdateProfileCollector(val model: UpdateProfileViewModel) : FlowCollector<EditProfileResponse> {
    override suspend fun emit(value: EditProfileResponse) {
        // Each null response field becomes an empty string, so a missing value overwrites the
        // stored one with an empty string.
        val name = value.name.orEmpty()
        val dob = value.dob.orEmpty()
        val email = value.email.orEmpty()
        val phone = value.phone.orEmpty()
        val state = value.state.orEmpty()

        val sessionManager = model.authHandler
        with(model.user){
            setName(name)
            setDob(dob)
            setEmail(email)
            setPhone(phone)
            setState(state)
        }
        // This runs after the setters so that the session copies the updated values.
        sessionManager.copyFrom(model.user)
        model.analyticsGateway.trackProfileUpdated()
        model.user.setTaskStreakCompleted(true)

        model.loadingState.value = UiState.Content(true)
    }

}
