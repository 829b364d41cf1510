package app.home

class PollClickedEvent(
    private val pollId: Int,
    private val pollName: String
) : app.analytics2.EventData {

    /**
     * Analytics sinks group data by this name and the property keys below.
     */
    override fun eventName(): String {
        return "PollClicked"
    }

    override fun properties(): Map<String, Any> {
        return mapOf(
            "Poll Id" to pollId,
            "Poll Name" to pollName
        )
    }
}
