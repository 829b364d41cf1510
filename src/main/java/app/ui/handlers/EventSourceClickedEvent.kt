/*
 * Analytics event for a clicked event source. The user id is fetched from the view model's
 * authentication handler each time parameters is read.
 */
package app.ui.handlers

import app.analytics2.EventData
import com.drabetia.events.details.EventsDetailsViewModel

class EventSourceClickedEvent(
    private val eventId: String,
    private val viewModel: EventsDetailsViewModel
) : EventData {
    override val name: String
        get() = "EventSourceClicked"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Event Id" to eventId,
            "User Id" to viewModel.authenticationHandler.getUserId()
        )
}
