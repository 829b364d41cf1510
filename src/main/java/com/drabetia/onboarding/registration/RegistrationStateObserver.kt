/*
 * Maps each posted RegistrationState to one RegistrationCallbacks call: Success passes its
 * selreTec to onMessage, Failure calls onCancel, and Error hands its ApiException to onResult.
 */
package com.drabetia.onboarding.registration

import androidx.lifecycle.Observer
import app.onboarding.registration.RegistrationCallbacks

class RegistrationStateObserver(private val view: RegistrationCallbacks) : Observer<RegistrationState> {

    override fun onChanged(state: RegistrationState) {
        when (state) {
            is RegistrationState.Success -> {
                view.onMessage(state.selreTec)
            }
            is RegistrationState.Failure -> {
                view.onCancel()
            }
            is RegistrationState.Error -> {
                view.onResult(state.error)
            }
        }
    }
}
