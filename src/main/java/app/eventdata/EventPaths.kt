/*
 * Holds the path patterns FeatureModule checks for the events feature.
 */
package app.eventdata

object EventPaths {
    val eventsPath = Regex("/events")
    val eventPath = Regex("/event")
}
