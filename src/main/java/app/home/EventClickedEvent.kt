/*
 * Analytics event named EventClicked that reports the event id and name; its parameter map is
 * rebuilt on every read.
 */
package app.home

class EventClickedEvent(
    private val eventId: Int,
    private val eventName: String
) : app.analytics2.EventData {

    override val name: String get() {
        return "EventClicked"
    }

    override val parameters: Map<String, Any> get() {
        return mapOf(
            "Event Id" to eventId,
            "Event Name" to eventName
        )
    }
}
