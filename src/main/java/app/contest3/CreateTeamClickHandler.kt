/*
 * Serves as a click callback that takes a team id. When the league has started, it opens
 * CreateTeamActivity for that team within the view model's league and contest. It passes fixed
 * flags and, when available, the league metadata from the current contest details state. Nothing
 * happens when the league has not started.
 */
package app.contest3

import android.app.Activity
import android.content.Context
import com.drabetia.common.model.LeagueResponseModel
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import app.contest.model.ZalroNexModel
import com.drabetia.tube11.create_team.CreateTeamActivity

internal class CreateTeamClickHandler(
    private val league: LeagueResponseModel,
    private val activity: Activity,
    private val viewModel: ZalroNexViewModel
) : (String) -> Unit {
    override fun invoke(teamId: String) {
        if (league.started) {
            val comingFrom = "PreviewTeamWithEditIcon"
            val teamID = teamId
            val isFromContestCreated = false
            val ctx: Context = activity
            val intent = CreateTeamActivity.createIntent(ctx, viewModel.leagueId)
            intent.putExtra("TEAM_CREATION_START_DESTINATION", comingFrom)
            intent.putExtra("TEAM_ID", teamID)
            intent.putExtra("CONTEST_ID", viewModel.contestId)
            // From this handler SHOW_EDIT_ICON is always false.
            intent.putExtra("SHOW_EDIT_ICON", isFromContestCreated)
            // The league metadata extra is null unless contest details are currently loaded.
            val zalroNexState = viewModel.zalroNexStateFlow.value
            // This assumes a Content state always carries ZalroNexModel. Any other payload
            // type fails at the cast when data is read.
            @Suppress("UNCHECKED_CAST")
            val leagueData: LeagueResponseModel? =
                if (zalroNexState is ViewState.Content<*>)
                    (zalroNexState as ViewState.Content<ZalroNexModel>).data.getLeague()
                else null
            intent.putExtra("LEAGUE_META_DATA_FOR_A_TEAM", leagueData)
            // No result is awaited, since the screen is started with plain startActivity.
            activity.startActivity(intent)

        }
    }
}
