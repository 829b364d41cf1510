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

    fun flush()

    fun reset()

}
