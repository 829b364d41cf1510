/*
 * Reads the selection that the previous back-stack entry left in its savedStateHandle and shows
 * the team preview with it. Back pops this screen, and a successful submit replaces it with the
 * EditTeam route.
 */
package app.createteam.ui

import androidx.compose.runtime.Composable
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import androidx.navigation.NavHostController as w
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel

@Composable
fun LeagueSheetContent(
    navigator: w,
    league: LeagueResponseModel?,
    format: String,
    teamId: String,
    teamName: String,
    holdsTeam: Boolean,
) {
    // The values come from the entry below this one; if there is no such entry, every lookup below
    // gives null.
    val entry = navigator.previousBackStackEntry
    val args = entry?.savedStateHandle
    val selectedVideos = args?.get<ArrayList<VideoPoolUIModel>>("SELECTED_VIDEOS_BY_CATEGORY")
    val config = args?.get<ZalleDexResponse>("LEAGUE_CONFIG_META")
    // The four string values fall back to an empty string when they are missing, while the video
    // list and the config stay null.
    val videoCount = args?.get<String>("SELECTED_VIDEO_COUNT").orEmpty()
    val availableCredits = args?.get<String>("CREDITS_LEFT").orEmpty()
    val captainId = args?.get<String>("CAPTAIN_ID").orEmpty()
    val viceCaptainId = args?.get<String>("VICE_CAPTAIN_ID").orEmpty()

    // The format is the league id; the team is fetched by its id (teamName is the contest's).
    PreviewTeamScaffold(
        leagueResponse = league,
        leagueId = format,
        zalleDex = config,
        videos = selectedVideos,
        selectedVideoCount = videoCount,
        creditsLeft = availableCredits,
        captainId = captainId,
        viceCaptainId = viceCaptainId,
        onBackPressed = DismissSheetAction(navigator = navigator),
        teamName = teamId,
        teamCode = teamName,
        isPreviewShown = holdsTeam,
        onSubmitSuccess = NavigateToEditTeamAction(navigator = navigator),
    )
}
