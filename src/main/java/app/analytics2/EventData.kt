package app.analytics2

/**
 * This represents data from events being tracked.
 *
 * @property name The name of the event
 * @property parameters The event's key-value pairs
 */
interface EventData {
    val name: String
    /**
     * Values are non-null, so an absent parameter is left out rather than set to null.
     */
    val parameters: Map<String, Any>
}
