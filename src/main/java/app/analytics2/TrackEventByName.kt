package app.analytics2

/**
 * Tracks an event that has a name and no parameters.
 */
fun EventTracker.trackEvent(name: String) {
    trackEvent(object : EventData {
        override val name: String = name
        override val parameters: Map<String, Any> = emptyMap()
    })
}
