package app.analytics2

/**
 * The tracker's calls with their event type left at its default (EventType.Default).
 */
object EventTrackerDefaults {
    fun trackScreenDefaults(tracker: EventTracker, screenName: String) = tracker.trackScreen(screenName)

    fun trackEventDefaults(tracker: EventTracker, data: EventData) = tracker.trackEvent(data)
}
