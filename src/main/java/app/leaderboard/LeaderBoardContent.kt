/*
 * Entry composable for the leaderboard screen that hands its view model and navigation controller
 * to LeaderboardFrame.
 */
package app.leaderboard

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.drabetia.uitournamentscene.ui.leaderboard.LeaderBoardViewModel

@Composable
internal fun LeaderBoardContent(
    viewModel: LeaderBoardViewModel,
    navController: NavHostController,
) {
    LeaderboardFrame(viewModel, navController)
}
