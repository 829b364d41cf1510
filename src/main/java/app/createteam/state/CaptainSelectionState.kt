package app.createteam.state

/**
 * The check of the captain and vice captain picks before a save: Error (with its message, null
 * before the first check), MissingCaptain, MissingViceCaptain, or Idle once both are picked.
 */
sealed class CaptainSelectionState {
    class Error(val message: String?) : CaptainSelectionState()
    class MissingCaptain(val message: String? = null) : CaptainSelectionState()
    class MissingViceCaptain(val message: String? = null) : CaptainSelectionState()
    object Idle : CaptainSelectionState()
}
