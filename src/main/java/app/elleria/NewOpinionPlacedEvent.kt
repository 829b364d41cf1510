/*
 * Analytics event for a placed poll opinion, exposing a fixed event name and a parameter map built
 * from the constructor values.
 */
package app.elleria

import app.analytics2.EventData

class NewOpinionPlacedEvent(
    private val quantity: Int,
    private val choice: String,
    private val value: Int,
    private val referenceId: Int
) : EventData {
    override val name: String
        get() = "NewOpinionPlaced"
    /**
     * Rebuilt on every read, and always adds a constant "Type" entry of "Poll" next to the
     * constructor values.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf("Quantity" to quantity,
            "Choice" to choice,
            "Value" to value,
            "Reference Id" to referenceId,
            "Type" to "Poll")
}
