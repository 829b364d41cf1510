package com.drabetia.tube11.zalronex

import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.home.TextAndFlowUtil
import app.zalronex.ZalroNexUseCase

class ElmeRoRouterViewModel(
    val zalroNexUseCase: ZalroNexUseCase,
    val analyticsGateway: EventTracker
) : ViewModel() {
    val routerState = TextAndFlowUtil.newFlow<ContestDetailRouterState>()
    /**
     * A plain var rather than a flow, so changing it notifies no collectors.
     */
    var requestCode = -101
}
