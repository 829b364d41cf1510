/*
 * Sends a spin-wheel result (score, index and type) through the view model's use case and collects
 * the resulting flow. Each emission clears the user's refresh flag and reloads live events and
 * banners.
 */
package app.liveevents

import app.account.SpinWheelSendValueStreaksRequestModel
import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class SpinWheelDataSender(
    private val viewModel: LiveEventsContainerViewModel,
    private val wheelScore: Double,
    private val wheelIndex: Int,
    private val wheelType: String
) {

    /**
     * Any exception other than cancellation from submitting or collecting the spin is posted to errorLiveData with its
     * code and message instead of being rethrown.
     */
    suspend fun sendSpinWheelData() {
        try {
            // The constructor values map directly: the score becomes rewardAmount, the index
            // becomes activitySequence and the type becomes streakId.
            viewModel.miscUseCase.submitSpin(
                spinWheelResponse = SpinWheelSendValueStreaksRequestModel(
                    rewardAmount = wheelScore,
                    activitySequence = wheelIndex,
                    streakId = wheelType
                )
            ).collect(SpinWheelCollector(viewModel))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the caller's coroutine still cancels; otherwise the
            // generic catch below would absorb it.
            throw e
        } catch (e: Exception) {
            // ApiException turns any failure into the user message and error code that are posted
            // to liveEventsMutableFlow.
            val apiException = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(apiException.userMessage, apiException.errorCode),
                viewModel.liveEventsMutableFlow
            )
        }
    }

    private class SpinWheelCollector(
        private val viewModel: LiveEventsContainerViewModel,
    ) : FlowCollector<Unit> {
        /**
         * Runs once for each emitted Unit, so several emissions would trigger several forced
         * reloads.
         */
        override suspend fun emit(value: Unit) {
            viewModel.user.setShouldRefresh(false)
            viewModel.fetchLiveEventsAndBanner(true)
        }
    }
}
