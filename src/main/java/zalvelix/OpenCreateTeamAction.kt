/*
 * Callback that takes a team id and starts the team-creation screen on the team preview, without
 * the edit icon. The intent is built from the view model's selectedTeamName, which
 * ZalveLixScaffold fills with the league id, plus the cached league details when they are loaded.
 */
package zalvelix

import android.app.Activity
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamActivity
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.asStateFlow
import com.drabetia.common.model.LeagueResponseModel

internal class OpenCreateTeamAction(private val activity: Activity, private val viewModel: ZalveLixViewModel) : (String) -> Unit {
    override fun invoke(teamId: String) {
        CreateTeamActivity.createIntent(activity, viewModel.selectedTeamName).apply {
            putExtra("TEAM_CREATION_START_DESTINATION", "PreviewTeamWithEditIcon")
            putExtra("TEAM_ID", teamId)
            putExtra("SHOW_EDIT_ICON", false)
            // Yields null unless leagueDetails currently holds Content, for example while it is
            // still Empty or Loading.
            putExtra("LEAGUE_META_DATA_FOR_A_TEAM", (viewModel.leagueDetails.asStateFlow().value as? ViewState.Content<LeagueResponseModel>)?.data)
        }.also(activity::startActivity)
    }
}
