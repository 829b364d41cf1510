package com.drabetia.tube11.zalronex

import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.home.TextAndFlowUtil
import app.zalronex.ZalroNexUseCase
import app.contest3.ElmeRoRouteCoroutine
import app.daltetia.MyTeamsResponseBody
import result.UiState

class ElmeRoRouterViewModel(
    val zalroNexUseCase: ZalroNexUseCase,
    val analyticsGateway: EventTracker
) : ViewModel() {
    val routerState = TextAndFlowUtil.newFlow<UiState<MyTeamsResponseBody>>()
    val zalroNexState get() = routerState
    /**
     * A plain var rather than a flow, so changing it notifies no collectors.
     */
    var requestCode = -101

    /** Looks up whether the user has a team that can join the contest; routerState gets the answer. */
    fun fetchMyTeams(contestId: String, leagueId: String) {
        ElmeRoRouteCoroutine(this, contestId, leagueId).invokeSuspend()
    }
}
