/*
 * Shows one team's leaderboard row by delegating to ContestLobbyContent, with isEnabled deciding
 * the highlight background.
 */
package app.contest3

import androidx.compose.runtime.Composable
import app.contest.model.ContestTournamentItem

@Composable
fun TeamSelectorComposable(
    contestState: ContestTournamentItem,
    isEnabled: Boolean,
    onTeamSelected: (String) -> Unit
) {
    ContestLobbyContent(isDarkMode = isEnabled, contestState = contestState)
}
