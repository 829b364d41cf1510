/*
 * Handles a radio-button tap: it stores the team's id as the shared selection, copies it into the
 * view model's selectedContestName, and sets isLoading to true only when that id is non-empty, so
 * an id of "" leaves it false.
 */
package zalvelix

import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import androidx.compose.runtime.MutableState
import app.daltetia.MyTeamModel

class SelectTeamAction(
    private val teamState: MyTeamModel,
    private val viewModel: ZalveLixViewModel,
    private val selectedTeamId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedTeamId.value = teamState.id
        viewModel.selectedContestName = selectedTeamId.value
        viewModel.isLoading.value = selectedTeamId.value.isNotEmpty()
    }
}
