/*
 * Passes the view model and both click callbacks, in the same order, to LeaderboardBottomSheet.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

@Composable
private fun TournamentDialogWrapper(
    viewModel: TournamentViewModel,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    LeaderboardBottomSheet(viewModel, onFirstClick, onSecondClick)
}
