/*
 * Holds state for the team preview step: the team name and code as plain vars, a text flow for
 * name input, and flows for the ZalleDex config, the preview details and the league. The flows
 * start from TextAndFlowUtil.newFlow. There are no methods, so all of these values are set by the
 * class's users. previewState and previewStateFlow are two separate flows of the same type.
 */
package com.drabetia.tube11.create_team

import androidx.lifecycle.ViewModel
import app.home.TextAndFlowUtil
import app.zalledex.ZalleDexRepository
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.UiState
import team.TeamPreviewDetailsUI
import com.drabetia.common.model.LeagueResponseModel

class PreviewTeamViewModel(
    val zalleDexRepository: ZalleDexRepository
) : ViewModel() {
    var isPreviewShown = false
    val zalleDexState = TextAndFlowUtil.newFlow<UiState<ZalleDexResponse>>()

    val captainCount = MutableStateFlow(0)

    val teamNameInput = MutableStateFlow("")
    val teamNameState = teamNameInput.asStateFlow()
    var teamName: String = ""
    var teamCode: String = ""

    val previewState = TextAndFlowUtil.newFlow<UiState<TeamPreviewDetailsUI>>()
    val previewStateFlow = TextAndFlowUtil.newFlow<UiState<TeamPreviewDetailsUI>>()
    val leagueResponseState = TextAndFlowUtil.newFlow<UiState<LeagueResponseModel>>()
}
