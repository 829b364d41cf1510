package app.home

class EventClickedEvent(
    private val eventId: Int,
    private val eventName: String
) : app.analytics2.EventData {

    /**
     * Analytics sinks group data by this name and the property keys below.
     */
    override fun eventName(): String {
        return "EventClicked"
    }

    override fun properties(): Map<String, Any> {
        return mapOf(
            "Event Id" to eventId,
            "Event Name" to eventName
        )
    }
}
