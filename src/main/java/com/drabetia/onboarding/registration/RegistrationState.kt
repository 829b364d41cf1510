package com.drabetia.onboarding.registration

import app.error.ApiException2 as ApiException

/**
 * Class to define various states of registration flow
 */
sealed class RegistrationState {

    /**
     * State when new user is created successfully
     */
    class Success(val selreTec: String) : RegistrationState()

    /**
     * Class to set state when user creation failed
     */
    object Failure : RegistrationState()

    /**
     * Class to set states when error occurs during the registration call
     */
    class Error(val error: ApiException) : RegistrationState()
}
