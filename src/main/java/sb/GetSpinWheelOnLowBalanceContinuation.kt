package sb

import analytics.AnalyticsEvent
import app.account.ActivityType
import app.error.ApiException2
import com.drabetia.home.poll.viewmodel.PollingViewModel
import com.drabetia.template.BetterError
import result.UiState

/**
 * Fetches the spin wheel offered on low balance, tracking whether it was shown.
 */
internal suspend fun PollingViewModel.collectSpinTheWheelOnLowBalance(activityType: ActivityType) {
    // Loading is shown until a model or an error replaces it.
    spinWheelResultSource.value = UiState.Loading()
    try {
        pollingRepository.getSpinTheWheel(activityType).collect { model ->
            analytics.trackScreen(AnalyticsEvent.OnBoardingSpinTheWheelShowed.name)
            spinWheelResultSource.value = UiState.Success(model)
        }
    } catch (e: Exception) {
        val error = ApiException2(e)
        // The not-shown event carries the error title as its reason.
        analytics.trackEvent(SpinWheelNotShowedEvent(error.title))
        spinWheelResultSource.value =
            UiState.Error(BetterError(error.errorCode, error.userMessage, error.title))
    }
}
