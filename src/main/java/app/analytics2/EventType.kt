package app.analytics2

/**
 * Represents the different types of tracked events or screens.
 */
sealed class EventType {
    /**
     * An empty event or screen
     */
    object Empty : EventType()

    /**
     * A default event or screen.
     */
    object Default : EventType()

    /**
     * Like the other cases, this is a singleton, so identity and equality checks agree.
     */
    object Screen : EventType()
}
