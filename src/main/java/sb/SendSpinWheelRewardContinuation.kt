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
        // The emitted value is ignored; each emission marks the reward as granted.
        pollingRepository.sendSpinWheelReward(amount).collect {
            analytics.trackScreen(AnalyticsEvent.OnBoardingSpinTheWheelRewardSuccess.name)
            spinWheelRewardSource.value = PollingDetailsViewState.Rewarded
        }
    } catch (e: Exception) {
        // The failure is tracked first, then the view state carries the whole exception wrapper.
        val error = ApiException2(e)
        analytics.trackEvent(SpinWheelRewardFailedEvent(error.title))
        spinWheelRewardSource.value = PollingDetailsViewState.Error(error)
    }
}
