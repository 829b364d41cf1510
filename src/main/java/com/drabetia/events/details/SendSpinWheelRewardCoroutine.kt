/*
 * Sends a spin-wheel reward amount through eventsUseCase and collects the returned flow. Every
 * emission records a success screen view and sets SpinWheelRewarded. Any exception thrown while
 * getting or collecting the flow is wrapped in ApiException2, its title is tracked, and the state
 * becomes Error.
 */
package com.drabetia.events.details

import analytics.AnalyticsEvent
import app.error.ApiException2
import app.ui.handlers.SpinWheelRewardFailedEvent
import kotlinx.coroutines.flow.FlowCollector

suspend fun EventsDetailsViewModel.sendSpinWheelReward(amount: Double) {
    try {
        val flow = eventsUseCase.sendSpinWheelResponse(amount)
        flow.collect(SpinWheelRewardCollector(this@sendSpinWheelReward))
    } catch (e: Exception) {
        val exception = ApiException2(e)
        val title = exception.title
        analyticsGateway.trackEvent(SpinWheelRewardFailedEvent(title))
        mutableState.value = EventsDetailsState.Error(exception)
    }
}

internal class SpinWheelRewardCollector(
    private val viewModel: EventsDetailsViewModel,
) : FlowCollector<Unit?> {
    /**
     * Runs for every emitted value, including null, so a flow that emits twice tracks and sets the
     * state twice.
     */
    override suspend fun emit(value: Unit?) {
        viewModel.analyticsGateway.trackScreen(
            AnalyticsEvent.OnBoardingSpinTheWheelRewardSuccess.name,
        )
        viewModel.mutableState.value = EventsDetailsState.SpinWheelRewarded
    }
}
