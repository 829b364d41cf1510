package com.drabetia.events.details

import androidx.lifecycle.Observer
import app.ui.handlers.EventDetailsListener

class EventDetailsStateObserver(val view: EventDetailsListener) : Observer<EventsDetailsState> {
  override fun onChanged(state: EventsDetailsState) {
    when (state) {
      is EventsDetailsState.EventDetailsLoaded -> view.showEventDetails(state.eventDetails)
      is EventsDetailsState.OpinionSubmitted -> view.showOpinionDialog(state.opinion)
      is EventsDetailsState.Error -> view.showError(state.error)
      is EventsDetailsState.MatchedOpinion -> view.showOrderBook(state.matchedOpinion)
      EventsDetailsState.Loading -> view.hideLoader()
      EventsDetailsState.Idle -> view.showLoader()
      is EventsDetailsState.SpinWheelResult -> view.showSpinWheel(state.spinWheelResponse)
      is EventsDetailsState.SpinWheelRewarded -> view.onRefresh()
      is EventsDetailsState.Message -> view.showLtp(state.message)
    }
  }
}
