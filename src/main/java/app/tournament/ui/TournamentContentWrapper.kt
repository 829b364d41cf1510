/*
 * Passes the view model and modifier straight to LeaderboardSummary, adding no layout of its own.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

@Composable
private fun TournamentContentWrapper(viewModel: TournamentViewModel, modifier: Modifier) {
    LeaderboardSummary(tournamentViewModel = viewModel, modifier = modifier)
}
