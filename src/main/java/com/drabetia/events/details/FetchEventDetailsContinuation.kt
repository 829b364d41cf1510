/*
 * Loads the selected event's details after first waiting for the wallets request, and publishes
 * them as the screen state.
 */
package com.drabetia.events.details

import analytics.UserCategory
import androidx.lifecycle.viewModelScope
import app.error.ApiException2 as ApiException
import app.flow.awaitFlow
import app.logging.ErrorReporter
import app.opinion2.ZenveRio
import app.ui.handlers.EventDetailPageLoadedEvent
import kotlinx.coroutines.launch

fun EventsDetailsViewModel.fetchEventDetailsV2() {
  viewModelScope.launch {
    try {
      // The wallet request must finish before the details request starts.
      eventsUseCase.getWallets().awaitFlow()
      eventsUseCase.fetchEventDetailsV2(selectedPosition).collect {
        // Stored even when incomplete, so code reading eventDetails, such as the source-click
        // lambda, sees it.
        eventDetails = it
        if (it.title != null && ZenveRio.ACTIVE.status.equals(
            it.status,
            ignoreCase = true
          ) && it.imageUrl != null
        ) {
          // Reached only when title, image URL and a status matching ACTIVE (ignoring case) are
          // all present; otherwise an error is shown.
          mutableState.value = EventsDetailsState.EventDetailsLoaded(it)
        } else {
          showError()
        }
        if (it.title != null) {
          analyticsGateway.trackEvent(EventDetailPageLoadedEvent(it))
        }
        if(user.getUserCategory() != UserCategory.ONBOARDING.category){
          val eventId = selectedPosition.toString()
          // Started as its own coroutine so fetchLatestLtp does not hold up the collect loop;
          // onboarding users skip it.
          viewModelScope.launch {
            eventId.fetchLatestLtp(this@fetchEventDetailsV2)
          }
        }
      }
    } catch (error: Exception) {
      ErrorReporter.report(error)
      mutableState.value = EventsDetailsState.Error(
        ApiException(
          error
        )
      )
    }
  }
}
