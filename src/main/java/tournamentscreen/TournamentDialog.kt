package tournamentscreen

/**
 * The dialog the tournament screen shows: none, the join confirmation, the joined message, or the
 * not-enough-balance message that leads to top-up.
 */
sealed class TournamentDialog {
    object NoDialog : TournamentDialog()
    object InitialDialog : TournamentDialog()
    object SuccessDialog : TournamentDialog()
    object FailDialog : TournamentDialog()
}
