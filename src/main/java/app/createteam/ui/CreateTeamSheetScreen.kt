package app.createteam.ui

/**
 * Which confirmation the create-team bottom sheet shows: leaving without saving, or clearing the
 * picks.
 */
enum class CreateTeamSheetScreen {
    GoBack,
    ClearTeam,
}
