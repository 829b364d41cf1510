/*
 * Posts every session response to eventFlow as Success. Each emission overwrites the previous
 * value.
 */
package app.home.drawer

import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import kotlinx.coroutines.flow.FlowCollector
import opinion.models.ReferralBonusResponse
import result.UiState

class ReferralAmountCollector(private val viewModel: DrawerViewModel) : FlowCollector<ReferralBonusResponse> {
    override suspend fun emit(response: ReferralBonusResponse) {
        viewModel.eventFlow.value = UiState.Success(
            response
        )
    }
}
