/*
 * Fetches spin-wheel details for the given activity type and publishes them as SpinWheelResult;
 * failures become an analytics event plus an Error state.
 */
package com.drabetia.events.details

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.account.ActivityType
import app.error.ApiException2 as ApiException
import app.ui.handlers.SpinWheelNotShownEvent
import kotlinx.coroutines.launch

fun EventsDetailsViewModel.getSpinWheelDetails(activityType: ActivityType) {
  viewModelScope.launch {
    try {
      eventsUseCase.getSpinWheelApi(activityType).collect {
        analyticsGateway.trackScreen(AnalyticsEvent.OnBoardingSpinTheWheelShowed.name)
        // A null response skips the state update, though the spin-wheel screen event has already
        // been tracked.
        mutableState.value = EventsDetailsState.SpinWheelResult(it ?: return@collect)
      }
    } catch (error: Exception) {
      val apiError = ApiException(error)
      analyticsGateway.trackEvent(SpinWheelNotShownEvent(apiError.title))
      mutableState.value = EventsDetailsState.Error(apiError)
    }
  }
}
