package zalvelix

import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class ZalveLixCollector(
    private val viewModel: ZalveLixViewModel,
) : FlowCollector<ZalveLixResponse> {
    /**
     * Every emitted response becomes Content in zalveLixResult, replacing any earlier state
     * or error.
     */
    override suspend fun emit(value: ZalveLixResponse) {
        viewModel.zalveLixResult.value = UiState.Content(value)
    }
}
