package app.analytics2

/** An event with a plain name and parameters (EventTracker.logEvent). */
class NamedEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : EventData
