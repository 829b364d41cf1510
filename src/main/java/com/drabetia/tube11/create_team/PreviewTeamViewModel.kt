package com.drabetia.tube11.create_team

import androidx.lifecycle.ViewModel
import app.home.TextAndFlowUtil
import app.zalledex.ZalleDexRepository
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.UiState

class PreviewTeamViewModel(
    val zalleDexRepository: ZalleDexRepository
) : ViewModel() {
    var isPreviewShown = false
        /**
         * Readable from outside, but only this class can change it.
         */
        private set
    private val zalleDexState = TextAndFlowUtil.newFlow<UiState<ZalleDexResponse>>()

    private val captainCount = MutableStateFlow(0)

    private val teamNameInput = MutableStateFlow("")
    val teamNameState = teamNameInput.asStateFlow()
    var teamName: String = ""
    var teamCode: String = ""

    private val previewState = TextAndFlowUtil.newFlow<UiState<PreviewFantasyTeamUI>>()
    /**
     * Created by its own newFlow call rather than derived from previewState.
     */
    val previewStateFlow = TextAndFlowUtil.newFlow<UiState<PreviewFantasyTeamUI>>()
}
