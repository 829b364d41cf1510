/*
 * Selection callback like TeamIndexSelectedHandler, but it always reports index 0. It stores the
 * team's id in the shared state and copies it to selectedTeamId. Reading the state straight back
 * means selectedTeamId ends up equal to team.id.
 */
package app.elmero

import androidx.compose.runtime.MutableState
import com.drabetia.tube11.elmero.ElmeRoViewModel
import app.daltetia.MyTeamModel

internal class TeamSelectedHandler(
    private val team: MyTeamModel,
    private val viewModel: ElmeRoViewModel,
    private val teamName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        teamName.value = team.id
        viewModel.selectedTeamId = readStringState(teamName)
        viewModel.trackSuggestedTeamSelected(0)
    }
}
