package state

/**
 * Whether both roles of the team are picked: Loading until they are, then Submitted.
 */
sealed class CaptainUiState {
    class Loading(val data: Any?) : CaptainUiState()
    object Submitted : CaptainUiState()
}
