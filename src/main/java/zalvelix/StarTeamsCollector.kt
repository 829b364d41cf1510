package zalvelix

import app.daltetia.MyTeamModel
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class StarTeamsCollector(
    private val viewModel: ZalveLixViewModel,
) : FlowCollector<List<MyTeamModel>> {
    /**
     * Each emitted list replaces captainSelection wholesale, so later emissions overwrite earlier
     * ones.
     */
    override suspend fun emit(value: List<MyTeamModel>) {
        viewModel.captainSelection.value = UiState.Content(value)
    }
}
