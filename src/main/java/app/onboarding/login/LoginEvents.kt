/*
 * Callbacks a login screen implements to show loading, errors and messages, and to react to OTP
 * send, resend and verify outcomes.
 */
package app.onboarding.login

import app.error.ApiException2

interface LoginEvents {
    fun showLoading()
    fun hideLoading()
    fun showError(apiException2: ApiException2?)
    fun showMessage(data: String)
    fun onResendOtp()
    fun showVerifyError(apiException2: ApiException2?)

    fun onOtpSent()
    fun onLoginSuccess()
}
