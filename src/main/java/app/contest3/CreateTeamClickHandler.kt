package app.contest3

import android.app.Activity
import android.content.Context
import com.drabetia.common.model.LeagueResponseModel
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.zalronex.model.ZalroNexModel
import com.drabetia.tube11.create_team.CreateTeamActivity

internal class CreateTeamClickHandler(
    private val league: LeagueResponseModel,
    private val activity: Activity,
    private val viewModel: ZalroNexViewModel
) : (String) -> Unit {
    override fun invoke(teamId: String) {
        // Clicks do nothing unless the league has started.
        if (league.isStarted()) {
            val comingFrom = "PreviewTeamWithEditIcon"
            val teamID = teamId
            val isFromContestCreated = false
            val ctx: Context = activity
            val intent = CreateTeamActivity.getIntent(ctx, viewModel.leagueId)
            intent.putExtra("TEAM_CREATION_START_DESTINATION", comingFrom)
            intent.putExtra("TEAM_ID", teamID)
            intent.putExtra("CONTEST_ID", viewModel.contestId)
            intent.putExtra("SHOW_EDIT_ICON", isFromContestCreated)
            // The league metadata extra is null unless contest details are currently in a Success
            // state.
            val zalroNexState = viewModel.zalroNexStateFlow.value
            // This assumes a Success state always carries ZalroNexModel. Any other payload
            // type fails at the cast when data is read.
            @Suppress("UNCHECKED_CAST")
            val leagueData: LeagueResponseModel? =
                if (zalroNexState is ViewState.Success<*>)
                    (zalroNexState as ViewState.Success<ZalroNexModel>).data.getLeague()
                else null
            intent.putExtra("LEAGUE_META_DATA_FOR_A_TEAM", leagueData)
            activity.startActivity(intent)

        }
    }
}
