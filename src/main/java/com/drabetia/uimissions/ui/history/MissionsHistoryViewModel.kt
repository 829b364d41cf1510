/*
 * A ViewModel exposing read-only UiState whose success value is itself a flow of paged mission
 * history items. mutableHistory is public, so the state that history mirrors is set from outside.
 */
package com.drabetia.uimissions.ui.history

import androidx.lifecycle.ViewModel
import flowext.readOnly
import missions.MissionsRepository
import result.UiState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import missions2.MissionHistoryItem
import app.home.TextAndFlowUtil

class MissionsHistoryViewModel(
    val missionsRepository: MissionsRepository
) : ViewModel() {
    val mutableHistory = TextAndFlowUtil.newFlow<UiState<Flow<PagingData<MissionHistoryItem>>>>()
    val history = mutableHistory.readOnly()
}
