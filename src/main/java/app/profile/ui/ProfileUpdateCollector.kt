/*
 * Applies a successful profile edit. The name, dob and email of each emitted response are written
 * to viewModel.user, with nulls turned into empty strings. The user is then copied into
 * authHandler, reported to analytics and passed true through setTaskStreakCompleted, and finally
 * dobFlow is set to Success.
 */
package app.profile.ui

import app.account.EditProfileResponse
import app.editprofile.ui.trackProfileUpdated as onProfileUpdated
import com.drabetia.profile.details.ProfileActivityViewModel
import result.UiState as ViewState
import kotlinx.coroutines.flow.FlowCollector

class ProfileUpdateCollector(
    val viewModel: ProfileActivityViewModel
) : FlowCollector<EditProfileResponse> {
    override suspend fun emit(value: EditProfileResponse) {
        val newName = value.name ?: ""
        val newDob = value.dob ?: ""
        val newEmail = value.email ?: ""
        viewModel.user.apply {
            setName(newName)
            setDob(newDob)
            setEmail(newEmail)
            viewModel.authHandler.copyFrom(this)
            viewModel.analyticsGateway.onProfileUpdated()
            setTaskStreakCompleted(true)
        }
        viewModel.dobFlow.value = ViewState.Success(Unit)
    }
}
