/*
 * Closed two-state hierarchy, Hidden or Expanded, so when-expressions over it can be exhaustive.
 */
package app.createteam.ui

sealed class CreateTeamSheetState {
    object Hidden : CreateTeamSheetState()
    object Expanded : CreateTeamSheetState()
}
