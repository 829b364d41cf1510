/*
 * Drives the registration screen. It records a page-load event on creation. registerUser sends the
 * stored mobileNumber and an optional referral code to the repository, then feeds the returned
 * flow through RegistrationResultCollector. Observers get every outcome only through
 * stateLiveData. Callers must set mobileNumber first, or an empty phone is sent.
 */
package com.drabetia.onboarding.registration

import app.analytics2.EventTracker
import app.analytics2.EventType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import onboarding.api.RegisterUserRequestBody
import com.drabetia.common.model.VersionModel
import app.error.ApiException2 as ApiException
import kotlinx.coroutines.launch
import app.logging.ErrorReporter
import app.onboarding.registration.RegistrationRepository
import app.user.SessionManager
import app.user.UserData
import java.util.ArrayList

/**
 * View model to handle registration screen
 * @property state livedata object for registration screen state
 */
class RegistrationViewModel(
        private val registrationUseCase: RegistrationRepository,
        internal val authHandler: SessionManager,
        internal val analyticsGateway: EventTracker,
        internal val user: UserData
) : ViewModel() {

    init {
        ArrayList<Any>()
        analyticsGateway.trackScreen(
                screenName = "SignupPageLoaded",
                eventType = EventType.Default
        )
    }

    /**
     * state live data object
     */
    internal val stateLiveData: MutableLiveData<RegistrationState> = MutableLiveData()
    /**
     * Exposes the same mutable instance as stateLiveData, so code outside the view model can also
     * post to it.
     */
    val state: MutableLiveData<RegistrationState> = stateLiveData
    var version: VersionModel? = null
    var mobileNumber: String = ""

    /**
     * Registers the user with the entered mobile number and the optional referral code
     */
    fun registerUser(referralCode: String?) {

        analyticsGateway.trackScreen("SignupButtonClicked")
        // Any non-null code is tracked as submitted, even "". The request below sends "" as null.
        referralCode?.let {
            analyticsGateway.trackScreen("ReferralCodeSubmitted")
        }


        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val response = registrationUseCase.register(
                        RegisterUserRequestBody(
                                phone = mobileNumber,
                                referralCodeUsed = referralCode?.takeIf { it.isNotEmpty() }
                        )
                )
                response.collect(RegistrationResultCollector(viewModel = this@RegistrationViewModel))
            } catch (exc: Exception) {
                // An exception thrown while requesting or collecting is reported and posted as
                // Error. This is separate from the collector's Failure for responses missing an ID
                // or token.
                ErrorReporter.report(exc)
                stateLiveData.value = RegistrationState.Error(ApiException(exc))
            }
        }
    }
}
