package analytics

/** What the home tab fragment holds for its analytics; it calls nothing on it. */
interface AnalyticsTracker
