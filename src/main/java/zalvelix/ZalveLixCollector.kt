package zalvelix

import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class ZalveLixCollector(
    private val viewModel: ZalveLixViewModel,
) : FlowCollector<ZalveLixResponse> {
    /**
     * Every emitted response becomes Content in viceCaptainSelection, replacing any earlier state
     * or error.
     */
    override suspend fun emit(value: ZalveLixResponse) {
        viewModel.viceCaptainSelection.value = UiState.Content(value)
    }
}
