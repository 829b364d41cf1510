package com.drabetia.tube11.chart

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import app.home.TextAndFlowUtil
import app.zalledex.ZalleDexRepository

class VideoInfoViewModel(
    private val zalleDexRepository: ZalleDexRepository,
    private val analyticsGateway: EventTracker
) : ViewModel() {
    private val coroutineScope = TextAndFlowUtil.newFlow()
    /**
     * selectedVideo stays null and videoId stays empty until a caller assigns them.
     */
    var selectedVideo: VideoUIModel?=null
    var videoId: String = ""
}
