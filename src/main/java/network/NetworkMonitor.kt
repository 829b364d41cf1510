package network

/** What LiveEventsContainerFragment holds as its network monitor; it calls nothing on it. */
interface NetworkMonitor
