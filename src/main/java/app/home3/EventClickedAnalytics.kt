/*
 * Describes an "EventClicked" analytics event whose parameters carry the event's ID, name and
 * category; the map is rebuilt each time parameters is read.
 */
package app.home3

import app.analytics2.EventData

class EventClickedAnalytics(
    private val eventId: Int,
    private val eventName: String,
    private val eventCategory: String
) : EventData {
    override val parameters: Map<String, Any>
        get() = mapOf(
            Pair("Event ID", eventId),
            Pair("Event Name", eventName),
            Pair("Event Category", eventCategory),
        )

    override val name: String
        get() = "EventClicked"
}
