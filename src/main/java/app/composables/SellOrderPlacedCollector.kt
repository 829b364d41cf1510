/*
 * Navigates to the sell-order-placed screen when the confirmation flow emits true and ignores
 * false. The opinion-sold flag in the route comes from the view model's current status.
 */
package app.composables

import androidx.navigation.NavHostController
import com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel
import result.UiState as ViewState
import opinion.models.SellOrderStatus
import kotlinx.coroutines.flow.FlowCollector

class SellOrderPlacedCollector(
    private val model: SellTradesStatusViewModel,
    private val navController: NavHostController,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            var isOpinionSold: Boolean
            val state = model.statusFlow.value
            // Only a Success state with a non-null opinionSold can give true; a null field or any
            // other state gives false, so a Success with opinionSold true leads to
            // "SellOrderPlaced/true".
            isOpinionSold = if (state is ViewState.Success) {
                (state.data as SellOrderStatus).opinionSold ?: false
            } else {
                false
            }
            // Popping first removes the current destination, so it is not left beneath the placed
            // screen.
            navController.popBackStack()
            navController.navigate("SellOrderPlaced/$isOpinionSold")
        }
    }
}
