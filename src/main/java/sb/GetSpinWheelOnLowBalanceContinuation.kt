/*
 * Loads the low-balance spin wheel into spinWheelResult, moving it from Loading to Content or
 * Error and reporting analytics either way.
 */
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
    // Loading is set before the request so observers see progress until the flow emits or fails.
    spinWheelResult.value = UiState.Loading()
    try {
        pollingUseCase.getSpinTheWheelOnLowBalance(activityType).collect { model ->
            analyticsGateway.trackScreen(AnalyticsEvent.OnBoardingSpinTheWheelShowed.name)
            spinWheelResult.value = UiState.Content(model ?: return@collect)
        }
    } catch (e: Exception) {
        val error = ApiException2(e)
        // On failure the error title is logged as the reason, and then the error state is
        // published.
        analyticsGateway.trackEvent(SpinWheelNotShowedEvent(error.title))
        spinWheelResult.value =
            UiState.Error(BetterError(error.userMessage, error.errorCode, error.title))
    }
}
