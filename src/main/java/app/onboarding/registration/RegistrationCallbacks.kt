/*
 * Receivers of a registration outcome: a result with a nullable ApiException, a text message, or
 * cancellation.
 */
package app.onboarding.registration

import app.error.ApiException2 as ApiException

interface RegistrationCallbacks {
    fun onResult(error: ApiException?)
    fun onMessage(message: String)
    fun onCancel()
}
