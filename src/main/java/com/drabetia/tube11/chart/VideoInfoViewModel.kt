/*
 * Holds state for a video info screen: a UiState flow of VideoInfoResponse, plus the selected
 * video and its id, which callers set directly.
 */
package com.drabetia.tube11.chart

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import app.home.TextAndFlowUtil
import app.zalledex.ZalleDexRepository
import result.UiState
import app.videoinfo.VideoInfoResponse

class VideoInfoViewModel(
    val zalleDexRepository: ZalleDexRepository,
    val analyticsGateway: EventTracker
) : ViewModel() {
    val coroutineScope = TextAndFlowUtil.newFlow<UiState<VideoInfoResponse>>()
    /**
     * Returns the same flow object as coroutineScope.
     */
    val uiState get() = coroutineScope
    var selectedVideo: VideoUIModel?=null
    var videoId: String = ""
}
