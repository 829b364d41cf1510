/*
 * Submits a new opinion for the selected event in the view-model scope and reports the outcome
 * through the view model's state. Each value the use case emits either moves the state to
 * OpinionSubmitted and tracks analytics, or shows an error when no opinion ids came back. Any
 * exception is reported and turned into an Error state.
 */
package com.drabetia.events.details

import androidx.lifecycle.viewModelScope
import app.error.ApiException2 as ApiException
import app.logging.ErrorReporter
import app.opinion.CreateOpinionUiModel
import app.ui.handlers.EventOpinionsPlacedEvent
import app.ui.handlers.NewOpinionPlacedEvent
import kotlinx.coroutines.launch

fun EventsDetailsViewModel.createOpinion(
  prediction: String,
  opinionType: String,
  amount: Int,
  ltp: Double,
  queryId: Int?
) {
  viewModelScope.launch {
    try {
      eventsUseCase.createOpinion(selectedPosition, prediction, opinionType, amount, ltp, queryId).collect {
        val opinionIds = it.createdOpinionIds
        if (opinionIds != null) {
          mutableState.value = EventsDetailsState.OpinionSubmitted(CreateOpinionUiModel(opinionIds))
          analyticsGateway.trackEvent(EventOpinionsPlacedEvent(opinionIds, this@createOpinion, prediction, opinionType))
          analyticsGateway.trackEvent(NewOpinionPlacedEvent(opinionIds, this@createOpinion, prediction, opinionType))
          // Only a login status equal to false tracks the onboarding screen, after both opinion
          // events.
          if (isLoggedIn() == false) {
            analyticsGateway.trackScreen("OnBoardingUserOpinionPlaced")
          }
        } else {
          showError()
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
