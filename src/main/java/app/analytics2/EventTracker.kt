package app.analytics2

import android.content.Context

interface EventTracker {

    fun getSessionId(): String?

    fun getDeviceId(): String?

    fun initialize(context: Context, vararg types: EventType)

    /**
     * Events and screens go to EventType.Default unless another type is passed.
     */
    fun trackEvent(data: EventData, eventType: EventType = EventType.Default)

    fun trackScreen(screenName: String, eventType: EventType = EventType.Default)

    /** An event known only by its name (and optional parameters), as the drawer and home screens log them. */
    fun logEvent(name: String, parameters: Map<String, Any> = emptyMap()) =
        trackEvent(NamedEvent(name, parameters))

    fun flush()

    fun reset()

}
