/*
 * For each spin wheel response, sets PreSpinWheel as the current dialog before posting a
 * SpinWheelResult state, so currentDialog is already set when liveEventsState observers run.
 */
package com.drabetia.home.bottom_tab_live_events

import com.drabetia.common.model.SpinWheelResponseModel
import app.ui.SpinWheelDialogState
import kotlinx.coroutines.flow.FlowCollector

class SpinWheelCollector(
    private val viewModel: LiveEventsContainerViewModel
) : FlowCollector<SpinWheelResponseModel> {
    override suspend fun emit(value: SpinWheelResponseModel) {
        viewModel.setDialog(SpinWheelDialogState.PreSpinWheel)
        viewModel.liveEventsState.value = LiveEventsState.SpinWheelResult(value)
    }
}
