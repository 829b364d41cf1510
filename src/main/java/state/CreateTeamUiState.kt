package state

/**
 * Where the team being built stands: Error (off the team size; the message, if any, is shown),
 * Warning (each remaining pick must fill an empty category), LimitReached (the last pick would pass
 * the credit cap) and Ready (full, every category filled).
 */
sealed class CreateTeamUiState {
    class Error(val message: String?) : CreateTeamUiState()
    class Warning(val message: String?) : CreateTeamUiState()
    object LimitReached : CreateTeamUiState()
    object Ready : CreateTeamUiState()
}
