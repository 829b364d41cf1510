/*
 * Analytics event named PollClicked that reports the poll id and name; its parameter map is
 * rebuilt on every read.
 */
package app.home

class PollClickedEvent(
    private val pollId: Int,
    private val pollName: String
) : app.analytics2.EventData {

    override val name: String get() {
        return "PollClicked"
    }

    override val parameters: Map<String, Any> get() {
        return mapOf(
            "Poll Id" to pollId,
            "Poll Name" to pollName
        )
    }
}
