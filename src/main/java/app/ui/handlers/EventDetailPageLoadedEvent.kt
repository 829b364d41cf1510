/*
 * Analytics event sent when an event's details page loads, carrying the model id as a string and
 * its title.
 */
package app.ui.handlers

import app.analytics2.EventData
import com.drabetia.events.model.EventDetailsUiModelTwo

class EventDetailPageLoadedEvent(private val uiModel: EventDetailsUiModelTwo) : EventData {
    override val name: String
        get() = "EventDetailPageLoaded"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Event ID" to uiModel.id.toString(),
            "Event Name" to uiModel.title
        )
}
