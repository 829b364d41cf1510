/*
 * Holds the profile form, seeded from UserData. Name, email and phone are MutableStateFlows, while
 * date of birth and state are strings set in init. checkForButtonEnable combines the three flows
 * in viewModelScope and rewrites isButtonEnabled on each emission until the ViewModel is cleared.
 */
package com.drabetia.profile.updateprofile

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.editprofile.ui.ProfileUpdateUseCase
import app.editprofile.ui.updateProfileCoroutine
import app.home.TextAndFlowUtil
import app.user.SessionManager
import app.user.UserData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import result.UiState

class UpdateProfileViewModel(
    val profileUseCase: ProfileUpdateUseCase,
    val authHandler: SessionManager,
    val user: UserData,
    val analyticsGateway: EventTracker,
) : ViewModel() {
    val dobFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val maxNameLength = 30
    val maxAddressLength = 50

    /**
     * The first character may be any non-whitespace; the rest may only be letters, commas,
     * periods, whitespace or hyphens. For example "Ann-Marie" matches, but "Ann2" fails at the
     * digit.
     */
    private val namePattern = "[^\\s]([a-zA-Z,.\\s-])*\$"
    /**
     * Pattern.matches requires the whole string to match, so this accepts exactly ten digits.
     */
    private val phonePattern = "[0-9]{10}"

    val loadingState = TextAndFlowUtil.newFlow<UiState<Boolean>>()

    val dobAndState = MutableStateFlow(Pair(formatDob(), user.state))

    var formattedDob = ""

    var state = ""

    val nameField = MutableStateFlow(user.name)

    val emailField = MutableStateFlow(user.getEmail())

    val phoneField = MutableStateFlow(user.getPhone())

    val isButtonEnabled = MutableStateFlow(false)

    init {
        formattedDob = formatDob()
        checkForButtonEnable()
        state = user.state
        checkForButtonEnable()
    }

    // Re-validates the whole form whenever name, email or phone changes.
    fun checkForButtonEnable() {
        // The lambda ignores its arguments and reads current values, including formattedDob and
        // state, so those two are checked only when a field flow emits.
        combine(nameField, emailField, phoneField) { _, _, _ ->
            isButtonEnabled.value =
                Pattern.matches(namePattern, nameField.value) &&
                    Pattern.matches(phonePattern, phoneField.value) &&
                    Patterns.EMAIL_ADDRESS
                        .matcher(emailField.value)
                        .matches() &&
                    formattedDob.isNotEmpty() &&
                    state.isNotEmpty()
        }.launchIn(viewModelScope)
    }

    /** Sends the form; the result is posted on loadingState. */
    suspend fun updateProfile() = updateProfileCoroutine()

    /**
     * For example "1990-05-17" becomes "17/05/1990". A value that fails to parse is returned
     * unchanged, and an empty one returns an empty string, which keeps the button disabled.
     */
    private fun formatDob(): String {
        if (user.getDob().isEmpty()) {
            return ""
        }
        return try {
            val date = isoDateFormat.parse(user.getDob())!!
            dobFormat.format(date)
        } catch (e: Exception) {
            user.getDob()
        }
    }
}
