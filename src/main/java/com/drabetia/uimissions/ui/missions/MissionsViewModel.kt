package com.drabetia.uimissions.ui.missions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.intent5.ExternalLauncher
import flowext.readOnly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import missions.MissionsRepository
import result.Result
import result.UiState
import app.home.TextAndFlowUtil

class MissionsViewModel(
    private val missionsRepository: MissionsRepository,
    val deeplinkEngine: ExternalLauncher
) : ViewModel() {
    private val mutableMissions = TextAndFlowUtil.newFlow<UiState<Any>>()
    val missions = mutableMissions.readOnly()

    private val mutableMissionDetails = TextAndFlowUtil.newFlow<UiState<Any>>()
    val missionDetails = mutableMissionDetails.readOnly()

    private val mutableMissionStatus = TextAndFlowUtil.newFlow<UiState<Any>>()
    val missionStatus = mutableMissionStatus.readOnly()

    private val mutableMissionCount = MutableStateFlow(0)
    val missionCount = mutableMissionCount.readOnly()

    fun getMissionDetails(id: String) {
        // Reset to Empty first so a previous mission's details are not shown while this one loads.
        mutableMissionDetails.value = UiState.Empty()
        // Fetches on the IO dispatcher; Success is published as Content and Failure as Error with
        // its error.
        viewModelScope.launch(Dispatchers.IO) {
            when (val details = missionsRepository.fetchMissionDetails(id, true)) {
                is Result.Failure -> mutableMissionDetails.value = UiState.Error(details.error)
                is Result.Success -> mutableMissionDetails.value = UiState.Content(details.data)
            }
        }
    }
}
