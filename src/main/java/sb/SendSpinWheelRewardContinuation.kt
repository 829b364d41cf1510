/*
 * Submits the spin wheel reward amount and turns the outcome into a pollEvents value for the UI,
 * along with an analytics record.
 */
package sb

import analytics.AnalyticsEvent
import app.error.ApiException2
import com.drabetia.home.poll.viewmodel.PollingViewModel
import poll.detail.PollingDetailsViewState

/**
 * Sends the spin wheel reward earned on low balance and tracks the outcome.
 */
internal suspend fun PollingViewModel.collectSpinWheelReward(amount: Double) {
    try {
        pollingUseCase.sendSpinWheelResponseOnLowBalance(amount).collect {
            analyticsGateway.trackScreen(AnalyticsEvent.OnBoardingSpinTheWheelRewardSuccess.name)
            // Every emission resets pollEvents to EmptyState.
            pollEvents.value = PollingDetailsViewState.EmptyState
        }
    } catch (e: Exception) {
        val error = ApiException2(e)
        analyticsGateway.trackEvent(SpinWheelRewardFailedEvent(error.title))
        // A failure is published as SuccessState holding the error, after the error title has been
        // logged.
        pollEvents.value = PollingDetailsViewState.SuccessState(error)
    }
}
