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
     * A value may be null when the screen has none to give.
     */
    val parameters: Map<String, Any?>
}
