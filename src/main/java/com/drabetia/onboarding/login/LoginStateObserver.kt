/*
 * Acts as an Observer of LoginState and maps each posted state to exactly one call on the
 * LoginEvents view.
 */
package com.drabetia.onboarding.login

import androidx.lifecycle.Observer
import app.onboarding.login.LoginEvents

class LoginStateObserver(private val view: LoginEvents) : Observer<LoginState> {

    /**
     * The when covers every LoginState subclass. Loading shows the loading indicator and
     * Completed hides it.
     */
    override fun onChanged(state: LoginState) {
        when (state) {
            is LoginState.InvalidPhone -> {
                // An invalid phone number leads to onResendOtp, not to an error message.
                view.onResendOtp()
            }
            is LoginState.Error -> {
                view.showError(state.error)
            }
            is LoginState.OtpSent -> {
                // A sent OTP only hides the loading indicator; the view gets no other call for it.
                view.hideLoading()
            }
            is LoginState.VerifyError -> {
                view.showVerifyError(state.error)
            }
            is LoginState.OtpVerified -> {
                view.onLoginSuccess()
            }
            is LoginState.InvalidOtp -> {
                // An OTP that fails verification, including a response with a token but a blank
                // user id, goes to onOtpSent.
                view.onOtpSent()
            }
            is LoginState.NewUser -> {
                // A user who still has to register is passed on through showMessage with the phone
                // number.
                view.showMessage(state.phone)
            }
            is LoginState.Loading -> {
                view.showLoading()
            }
            is LoginState.Completed -> {
                view.hideLoading()
            }
        }
    }
}
