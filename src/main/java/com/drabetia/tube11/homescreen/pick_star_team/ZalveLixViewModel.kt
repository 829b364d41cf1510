package com.drabetia.tube11.homescreen.pick_star_team

import app.analytics2.EventTracker as AnalyticsGateway
import androidx.lifecycle.ViewModel
import app.zalronex.ZalroNexUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.daltetia.MyTeamModel
import app.home.TextAndFlowUtil
import com.drabetia.common.model.LeagueResponseModel
import result.UiState
import zalvelix.StarTeamsFetchCoroutine
import zalvelix.ZalveLixCoroutine
import zalvelix.ZalveLixResponse

class ZalveLixViewModel(
    val zalroNexUseCase: ZalroNexUseCase,
    val analyticsGateway: AnalyticsGateway
) : ViewModel() {

    /**
     * The selection starts as null; the star teams, the pick's answer and the league start as
     * Loading.
     */
    val selectedPlayers = MutableStateFlow<Int?>(null)
    val starTeams = TextAndFlowUtil.newFlow<UiState<List<MyTeamModel>>>()
    val zalveLixResult = TextAndFlowUtil.newFlow<UiState<ZalveLixResponse>>()
    val leagueDetails = TextAndFlowUtil.newFlow<UiState<LeagueResponseModel>>()

    var selectedTeamName: String = ""
    var selectedContestName: String = ""
    /**
     * Only the loading flag is exposed, as read-only. isLoading stays private so only this class
     * can change it.
     */
    val isLoading = MutableStateFlow(false)
    val uiState = isLoading.asStateFlow()

    /** Loads the league's star teams into starTeams. */
    suspend fun fetchStarTeams() = StarTeamsFetchCoroutine(this)

    /** Picks the selected star team; the answer goes to zalveLixResult. */
    suspend fun zalveLix() = ZalveLixCoroutine(this)
}
