/*
 * Selection callback that writes the captured team's id into the shared selection state and copies
 * it to the view model's selectedTeamId. It then passes the row index to
 * trackSuggestedTeamSelected and ignores the name argument.
 */
package app.elmero

import androidx.compose.runtime.MutableState
import com.drabetia.tube11.elmero.ElmeRoViewModel
import app.daltetia.MyTeamModel

internal class TeamIndexSelectedHandler(
    private val team: MyTeamModel,
    private val viewModel: ElmeRoViewModel,
    private val index: Int,
    private val teamName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        teamName.value = team.id
        viewModel.selectedTeamId = readStringState(teamName)
        viewModel.trackSuggestedTeamSelected(index)
    }
}
