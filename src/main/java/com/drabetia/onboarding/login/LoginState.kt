/*
 * Outcomes of the OTP login flow; NewUser carries the phone number, and both error states carry an
 * ApiException that is null when no exception was caught.
 */
package com.drabetia.onboarding.login

import app.error.ApiException2 as ApiException

sealed class LoginState {

    class NewUser(val phone: String) : LoginState()
    class Loading : LoginState()
    class Completed : LoginState()
    class Error(val error: ApiException?) : LoginState()
    class VerifyError(val error: ApiException?) : LoginState()
    object OtpSent : LoginState()
    object OtpVerified : LoginState()
    object InvalidPhone : LoginState()
    object InvalidOtp : LoginState()
}
