package network

import javax.inject.Inject

/** What LiveEventsContainerFragment holds as its network monitor; it calls nothing on it. */
class NetworkMonitor @Inject constructor()
