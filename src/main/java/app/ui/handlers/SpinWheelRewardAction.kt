/*
 * Claims a spin-wheel reward using the amount from the response captured at construction. It
 * switches the view model state to Loading, then sends the reward from the view model's coroutine
 * scope.
 */
package app.ui.handlers

import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.details.EventsDetailsActivity
import com.drabetia.events.details.EventsDetailsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.drabetia.events.details.sendSpinWheelReward

class SpinWheelRewardAction(
    private val activity: EventsDetailsActivity,
    private val response: SpinWheelResponseModel
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        val rewardAmount = response.rewardAmount
        // Assigning value is synchronous and must happen on the main thread; observers see Loading
        // before the request starts.
        viewModel.mutableState.value = EventsDetailsState.Loading
        viewModel.viewModelScope.launch {
            viewModel.sendSpinWheelReward(rewardAmount)
        }
    }
}
