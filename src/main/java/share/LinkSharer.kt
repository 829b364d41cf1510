package share

/**
 * Shares an event's link; the event screen shares through the system share sheet itself.
 */
interface LinkSharer
