package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi

/**
 * Fetches the user profile from the payments API and emits it once into the collecting flow.
 */
internal suspend fun FlowCollector<UserProfile>.fetchUserProfile(
    paymentApiService: PaymentsApi
) {
    val profile = paymentApiService.getProfile()
    emit(value = profile)
}
