package history.scene

/**
 * What a refresh of the history screen does: reload the tab that is showing.
 */
interface RemoteEndpointStrategy {
    fun onRefresh()
}

/**
 * The host's refresh hook: the history screen registers its refresh with it.
 */
interface SessionApi {
    fun register(strategy: RemoteEndpointStrategy)
}
