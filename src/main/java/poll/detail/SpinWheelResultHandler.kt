/*
 * Runs when the spin wheel closes. It first posts the idle state to the view model's poll events.
 * It then launches a coroutine in the view model's scope to send the model's reward amount.
 */
package poll.detail

import androidx.lifecycle.viewModelScope
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.home.poll.viewmodel.PollingViewModel
import kotlinx.coroutines.launch

internal class SpinWheelResultHandler(
    private val activity: PollingDetailsActivity,
    private val model: SpinWheelResponseModel
) : () -> Unit {

    override fun invoke() {
        val viewModel: PollingViewModel = activity.viewModel
        val rewardAmount = model.rewardAmount
        viewModel.pollEvents.postValue(PollingDetailsViewState.IdleState)
        viewModel.viewModelScope.launch {
            viewModel.sendWheelReward(rewardAmount)
        }
    }

}
