/*
 * When invoked, sends an event-source-clicked analytics event for the activity's current event
 * details, and does nothing until those details are loaded.
 */
package com.drabetia.events.details

import app.ui.handlers.EventSourceClickedEvent
import kotlin.jvm.internal.Lambda

class ActivityRefreshLambda(val activity: EventsDetailsActivity) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    val eventDetails = activity.eventDetails
    if (eventDetails != null) {
      val viewModel = activity.viewModel
      viewModel.analyticsGateway.trackEvent(EventSourceClickedEvent(eventDetails.id ?: "", viewModel))
    }
  }
}
