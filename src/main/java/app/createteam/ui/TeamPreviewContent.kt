/*
 * Builds the team preview from values that the previous screen left in its savedStateHandle. The
 * keys match those written by SaveSelectionState and TeamSaveAction. The read values go straight
 * into PreviewTeamScaffold, and back navigation pops this screen.
 */
package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel

class TeamPreviewContent(
    private val navController: NavHostController,
    private val league: LeagueResponseModel?,
    private val title: String
) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // read the values stored by the previous screen
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        val teamPools =
            savedStateHandle?.get<ArrayList<VideoPoolUIModel>>("SELECTED_VIDEOS_BY_CATEGORY")
        val config = savedStateHandle?.get<ZalleDexResponse>("LEAGUE_CONFIG_META")

        // The count is read as a String to match the toString() calls in the writers.
        val teamSelectedSize = savedStateHandle?.get<String>("SELECTED_VIDEO_COUNT") ?: ""
        val creditsLeft = savedStateHandle?.get<String>("CREDITS_LEFT") ?: ""
        val captainId = savedStateHandle?.get<String>("CAPTAIN_ID") ?: ""
        val viceCaptainId = savedStateHandle?.get<String>("VICE_CAPTAIN_ID") ?: ""
        PreviewTeamScaffold(
            leagueResponse = league,
            leagueId = title,
            zalleDex = config,
            videos = teamPools,
            selectedVideoCount = teamSelectedSize,
            creditsLeft = creditsLeft,
            captainId = captainId,
            viceCaptainId = viceCaptainId,
            onBackPressed = ReloadTeamAction(navController)
        )
    }
}
