/*
 * Flow collector that, for every emitted response, sets the view model's coroutineScope value to
 * UiState.Content wrapping that response, replacing any earlier state.
 */
package app.videoinfo

import com.drabetia.tube11.chart.VideoInfoViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class VideoInfoCollector(private val viewModel: VideoInfoViewModel): FlowCollector<VideoInfoResponse> {
    override suspend fun emit(value: VideoInfoResponse) {
        viewModel.coroutineScope.value = UiState.Content(value)
    }
}
