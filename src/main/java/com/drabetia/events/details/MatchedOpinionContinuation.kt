/*
 * Requests a match for lastQuery and publishes each result as a MatchedOpinion state.
 */
package com.drabetia.events.details

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.error.ApiException2 as ApiException
import app.logging.ErrorReporter
import app.ui.handlers.OnboardingMatchFailEvent
import kotlinx.coroutines.launch

fun EventsDetailsViewModel.matchedOpinion(
) {
  viewModelScope.launch {
    try {
      eventsUseCase.matchedOpinion(lastQuery).collect {
        analyticsGateway.trackScreen(AnalyticsEvent.OnBoardingMatchFoundAPISuccess.name)
        mutableState.value = EventsDetailsState.MatchedOpinion(it)
      }
    } catch (e: Exception) {
        // Failures only send analytics and report the error; the state is left unchanged, so no
        // Error state reaches the screen.
        analyticsGateway.trackEvent(OnboardingMatchFailEvent(ApiException(e).title))
      ErrorReporter.report(e)
    }
  }
}
