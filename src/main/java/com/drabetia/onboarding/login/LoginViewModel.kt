/*
 * Drives OTP login: sendOtp checks the phone and requests an OTP, SendOtpCollector keeps the
 * returned session id, and verifyOtp sends phone, session id and OTP, with VerifyOtpCollector
 * choosing the result. The collectors write phoneNumber, sessionId and state directly, so
 * verifyOtp depends on an earlier successful sendOtp.
 */
package com.drabetia.onboarding.login

import analytics.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import onboarding.api.SendOTPRequestBody
import onboarding.api.SendOTPResponseBody
import onboarding.api.VerifyOTPRequestBody
import onboarding.api.VerifyOtpResponseBody
import com.drabetia.common.model.VersionModel
import app.error.ApiException2 as ApiException
import app.logging.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.onboarding.login.LoginUseCase
import app.analytics2.EventTracker
import app.analytics2.EventType
import app.user.LocationHandler
import app.user.SessionManager
import app.user.UserData
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * [LoginViewModel] handles OTP sending and OTP verification for login and reports the related analytics events.
 */
class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    val authHandler: SessionManager,
    private val locationHandler: LocationHandler,
    val analyticsGateway: EventTracker,
    internal val user: UserData
) : ViewModel() {


    var appVersion: VersionModel? = null
    val state = MutableLiveData<LoginState>()
    /**
     * Same LiveData instance as state, so observers of either see the same values.
     */
    val loginState: MutableLiveData<LoginState> = state
    /**
     * Empty until SendOtpCollector stores the session id from a successful send; verifyOtp sends
     * whatever is here.
     */
    var sessionId: String = ""
    var phoneNumber: String = ""

    /**
     * Logs the phone-entry screen once per ViewModel instance, at construction.
     */
    init {
        analyticsGateway.trackScreen(
            AnalyticsEvent.MobileNumberEntryScreenLoaded.name,
            EventType.Default
        )
    }

    fun sendOtp(phone: String) {
        // Ten digits, the first one between 6 and 9; the whole input has to match.
        val pattern: Pattern = Pattern.compile("[6-9][0-9]{9}")
        val matcher: Matcher = pattern.matcher(phone)
        // find() alone would accept a match inside longer input: for 09876543210 it finds
        // 9876543210, which differs from the input, so the state becomes InvalidPhone.
        if (matcher.find() && matcher.group().equals(phone)) {
            // Saved before the request so that verifyOtp and VerifyOtpCollector can use it later.
            phoneNumber = phone
            viewModelScope.launch {
                try {
                    val response: Flow<SendOTPResponseBody> = loginUseCase
                        .sendOtp(SendOTPRequestBody(phone))
                    response.collect(SendOtpCollector(this@LoginViewModel))
                } catch (exception: Exception) {
                    ErrorReporter.report(exception)
                    state.value = LoginState.Error(
                        ApiException(exception)
                    )

                }
            }
        } else {
            state.value = LoginState.InvalidPhone
        }
    }

    /**
     * Asks for the location once the screen has found the permission missing.
     */
    fun collectLocationAfterPermission(context: Context) {
        viewModelScope.launch {
            locationHandler.obtainLocationPermission(context)
        }
    }

    fun verifyOtp(otp: String) {
        viewModelScope.launch {
            try {
                // Before any successful send, phoneNumber and sessionId are still empty strings
                // here.
                val requestBodyObj = VerifyOTPRequestBody(phoneNumber, sessionId, otp)
                val otpFlow: Flow<VerifyOtpResponseBody> = loginUseCase.verifyOtp(requestBodyObj)
                otpFlow.collect(VerifyOtpCollector(this@LoginViewModel))
            } catch (e1: Exception) {
                ErrorReporter.report(e1)
                state.value = LoginState.VerifyError(
                    ApiException(e1)
                )
            }
        }
    }
}
