package bootstrap

import result.UiState

interface ConfigSource {

    /**
     * Suspends; success or failure comes back as a UiState with no payload.
     */
    suspend fun fetch(): UiState<Unit>

    /**
     * Initializes the config source.
     */
    fun init()
}
