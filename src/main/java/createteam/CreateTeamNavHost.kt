/*
 * Builds the team-building flow as one navigation graph with a controller remembered across
 * recompositions. Each route composes one screen. The captain-selection and chart routes read
 * their inputs from the previous back-stack entry, so the screen that navigates to them must store
 * those keys before navigating. The ids, league and flag passed in go unchanged to the screens
 * that take them.
 */
package createteam

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.createteam.ui.CaptainSelectionScaffold
import app.createteam.ui.CreateTeamScaffold
import app.createteam.ui.EditTeamContent
import app.createteam.ui.LeagueSheetContent
import app.createteam.ui.PreviewTeamAction
import app.createteam.ui.ReloadTeamAction
import app.createteam.ui.TeamPreviewContent
import app.videoinfo.ChartScreen
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse

/**
 * The team screens: build a team ("CreateTeam", or "EditTeam" for an existing one), pick the
 * captain and vice captain ("Captain Selection"), preview it ("PreviewTeam", or
 * "PreviewTeamWithEditIcon" for a saved team) and a video's chart ("Chart"). Each screen hands the
 * next one its data through its back stack entry's saved state.
 */
@Composable
fun CreateTeamNavHost(
    leagueId: String,
    teamId: String,
    contestId: String,
    league: LeagueResponseModel?,
    startDestination: String,
    showEditIcon: Boolean,
) {
    val navController = rememberNavController()
    // A blank startDestination falls back to "CreateTeam". Any other value must match a route
    // string below exactly, including the space in "Captain Selection".
    NavHost(navController = navController, startDestination = startDestination.ifBlank { "CreateTeam" }) {
        composable("CreateTeam") {
            CreateTeamScaffold(navController, leagueId, "CreateTeam", teamId)
        }
        composable("EditTeam") {
            EditTeamContent(navController, leagueId, teamId)
        }
        composable("Captain Selection") {
            // This is null when there is no previous entry. In that case every argument read from
            // it is null, and the two counts become empty strings through orEmpty.
            val saved = navController.previousBackStackEntry?.savedStateHandle
            CaptainSelectionScaffold(
                navController = navController,
                zalleDexResponse = saved?.get<ZalleDexResponse>("LEAGUE_CONFIG_META"),
                videoPool = saved?.get<ArrayList<VideoPoolUIModel>>("SELECTED_VIDEOS_BY_CATEGORY"),
                selectedVideoCount = saved?.get<String>("SELECTED_VIDEO_COUNT").orEmpty(),
                creditsLeft = saved?.get<String>("CREDITS_LEFT").orEmpty(),
                onPreviewClick = PreviewTeamAction(navController),
                onBackPressed = ReloadTeamAction(navController),
            )
        }
        // TeamPreviewContent returns something that is then invoked with this route's own entry,
        // so the preview reads the current entry rather than the previous one.
        composable("PreviewTeam") { entry ->
            TeamPreviewContent(navController, league, leagueId)(entry)
        }
        composable("PreviewTeamWithEditIcon") {
            LeagueSheetContent(navController, league, leagueId, teamId, contestId, showEditIcon)
        }
        composable("Chart") {
            // This is null when there is no previous entry or it holds no "VIDEO_DETAILS" value,
            // and ChartScreen then receives null.
            val video = navController.previousBackStackEntry?.savedStateHandle?.get<VideoUIModel>("VIDEO_DETAILS")
            ChartScreen(navController, leagueId, video)
        }
    }
}
