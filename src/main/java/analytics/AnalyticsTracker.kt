package analytics

import javax.inject.Inject

/** What the home tab fragment holds for its analytics; it calls nothing on it. */
class AnalyticsTracker @Inject constructor()
