/*
 * Handles a spin wheel result for the fragment. It ignores null, and otherwise clears the live
 * events state, marks the list as loading and sends the reward data from a coroutine in the view
 * model's scope.
 */
package com.drabetia.home.bottom_tab_live_events

import androidx.lifecycle.viewModelScope
import com.drabetia.common.model.SpinWheelResponseModel
import kotlinx.coroutines.launch
import app.liveevents.SpinWheelDataSender
import result.UiState

class SpinWheelResponseHandler(
    private val fragment: LiveEventsContainerFragment
) : (SpinWheelResponseModel?) -> Unit {
    override fun invoke(response: SpinWheelResponseModel?) {
        if (response == null) return

        val viewModel = fragment.viewModel
        val rewardAmount = response.rewardAmount
        // A missing sequence becomes 0, and a missing streak id becomes an empty string.
        val activitySequence = response.activitySequence ?: 0
        val streakId = response.streakId ?: ""

        viewModel.liveEventsState.value = null
        // While the value is Empty, a non-forced fetchLiveEventsAndBanner call returns early.
        viewModel.liveEventsMutableFlow.value = UiState.Empty()
        viewModel.viewModelScope.launch {
            SpinWheelDataSender(viewModel, rewardAmount, activitySequence, streakId).sendSpinWheelData()
        }
    }
}
