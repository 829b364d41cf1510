/*
 * Hosts two destinations in one navigation graph: the tournament screen, which is the start
 * destination, and a details screen. The details screen reuses the tournament screen's view model
 * to show its fetched metadata, and its route carries the id and page as strings.
 */
package tournamentscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.leaderboard.LeaderboardScaffold
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import result.UiState
import tournament.FetchTournamentResponse

/**
 * The tournament screen and, from its leaderboard, winnings and rules cards, the details
 * ("tournament_details/{id}/{page}") opened on that page with the tournament's metadata.
 */
@Composable
fun TournamentScreen(tournamentId: String) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "tournament") {
        composable("tournament") {
            app.tournament.ui.TournamentScreen(tournamentId = tournamentId, navController = navController)
        }
        composable("tournament_details/{id}/{page}") { entry ->
            val tournamentEntry = remember(entry) { navController.getBackStackEntry("tournament") }
            val tournamentViewModel = hiltViewModel<TournamentViewModel>(tournamentEntry)
            // metaData stays null unless this result is a UiState.Success.
            val result = tournamentViewModel.tournamentResultFlow.value
            // page is parsed with toInt, so a non-numeric page throws NumberFormatException, while
            // a missing one passes null.
            LeaderboardScaffold(
                navController = navController,
                metaData = (result as? UiState.Success<FetchTournamentResponse>)?.data?.metaData,
                userId = entry.arguments?.getString("id"),
                finalColor = entry.arguments?.getString("page")?.toInt(),
            )
        }
    }
}
