package com.drabetia.tube11.homescreen.pick_star_team

import analytics.AnalyticsGateway
import androidx.lifecycle.ViewModel
import app.zalronex.ZalroNexUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ZalveLixViewModel(
    private val zalroNexUseCase: ZalroNexUseCase,
    private val analyticsGateway: AnalyticsGateway
) : ViewModel() {

    /**
     * All three selections start as null until a value is set.
     */
    val selectedPlayers = MutableStateFlow<Int?>(null)
    val captainSelection = MutableStateFlow<Int?>(null)
    val viceCaptainSelection = MutableStateFlow<Int?>(null)

    var selectedTeamName: String = ""
    var selectedContestName: String = ""
    /**
     * Only the loading flag is exposed, as read-only. isLoading stays private so only this class
     * can change it.
     */
    private val isLoading = MutableStateFlow(false)
    val uiState = isLoading.asStateFlow()
}
