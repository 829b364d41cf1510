/*
 * Analytics event for placed poll opinions, keyed by a poll id rather than a reference id and
 * without a type entry.
 */
package app.elleria

import app.analytics2.EventData

class PollOpinionsPlacedEvent(
    private val quantity: Int,
    private val choice: String,
    private val value: Int,
    private val pollId: Int
) : EventData {
    override val name: String
        get() = "PollOpinionsPlaced"
    override val parameters: Map<String, Any?>
        get() = mapOf("Quantity" to quantity,
            "Choice" to choice,
            "Value" to value,
            "Poll Id" to pollId)
}
