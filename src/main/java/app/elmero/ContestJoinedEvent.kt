/*
 * Builds the ContestJoined analytics event from four contest values, all passed in as strings.
 */
package app.elmero

import app.analytics2.EventData

class ContestJoinedEvent(
    private val contestId: String,
    private val contestType: String,
    private val price: String,
    private val maxSpots: String
) : EventData {

    override val name: String
        get() = "ContestJoined"

    /**
     * The map is rebuilt on every read, and its keys are the labels sent with the event.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Contest ID" to contestId,
            "Contest Type" to contestType,
            "Price" to price,
            "Max Spots" to maxSpots
        )
}
