/*
 * Maps each EventsDetailsState the observed data delivers onto one call on EventDetailsListener,
 * so the view reacts to state changes without inspecting the states itself.
 */
package com.drabetia.events.details

import androidx.lifecycle.Observer
import app.ui.handlers.EventDetailsListener

class EventDetailsStateObserver(val view: EventDetailsListener) : Observer<EventsDetailsState> {
  override fun onChanged(state: EventsDetailsState) {
    when (state) {
      is EventsDetailsState.EventDetailsLoaded -> view.showEventDetails(state.eventsDetails)
      is EventsDetailsState.OpinionSubmitted -> view.showOpinionDialog(state.opinion)
      is EventsDetailsState.Error -> view.showError(state.error)
      is EventsDetailsState.MatchedOpinion -> view.trackOpinion(state.matchedOpinionResponse)
      // Loading and Idle are matched by equality rather than with is, since they are single
      // objects; Idle hides the loader.
      EventsDetailsState.Loading -> view.showLoader()
      EventsDetailsState.Idle -> view.hideLoader()
      is EventsDetailsState.SpinWheelResult -> view.showSpinWheel(state.spinWheelResponseModel)
      is EventsDetailsState.SpinWheelRewarded -> view.onRefresh()
      is EventsDetailsState.Message -> view.showLtp(state.message)
    }
  }
}
