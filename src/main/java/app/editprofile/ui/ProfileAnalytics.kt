package app.editprofile.ui

import app.analytics2.EventData
import app.analytics2.EventTracker

/** An analytics event that carries only its name. */
class NamedEvent(override val name: String) : EventData {
    override val parameters: Map<String, Any> = emptyMap()
}

fun EventTracker.trackEvent(name: String) = trackEvent(NamedEvent(name))

/** Tracked once an edited profile is saved. */
fun EventTracker.trackProfileUpdated() = trackEvent("ProfileUpdated")
