/*
 * Lists the states an events-details screen can be in. Idle, Loading and SpinWheelRewarded are
 * shared singletons with no data. Each other case wraps one payload, and Error's exception may be
 * null.
 */
package com.drabetia.events.details

import app.error.ApiException2
import app.opinion.CreateOpinionUiModel
import app.opinion.MatchedOpinionResponse
import app.ui.handlers.OrderBookLTPResponseBody
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.model.EventDetailsUiModelTwo

sealed class EventsDetailsState {
    object Idle : EventsDetailsState()
    object Loading : EventsDetailsState()
    class Error(val error: ApiException2?) : EventsDetailsState()
    class OpinionSubmitted(val opinion: CreateOpinionUiModel) : EventsDetailsState()
    class EventDetailsLoaded(val eventsDetails: EventDetailsUiModelTwo) :
        EventsDetailsState()
    class SpinWheelResult(val spinWheelResponseModel: SpinWheelResponseModel) :
        EventsDetailsState()
    class MatchedOpinion(val matchedOpinionResponse: MatchedOpinionResponse):EventsDetailsState()
    class Message(val message: OrderBookLTPResponseBody):EventsDetailsState()

    /**
     * Set by SpinWheelRewardCollector each time the reward flow emits.
     */
    object SpinWheelRewarded : EventsDetailsState()
}
