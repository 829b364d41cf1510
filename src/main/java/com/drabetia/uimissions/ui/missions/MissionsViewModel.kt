/*
 * Loads the mission list and the selected mission's details into UiState flows for the screen.
 * fetchMissions writes the list, then requests details for the tab at the stored index.
 * onMissionSelected stores a new index and requests that tab's details. Each detail load cancels
 * the one before it, so a stale response is dropped rather than shown.
 */
package com.drabetia.uimissions.ui.missions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.intent5.ExternalLauncher
import flowext.readOnly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import missions.MissionsRepository
import missions2.MissionTab
import result.Result
import result.UiState
import app.home.TextAndFlowUtil

class MissionsViewModel(
    val missionsRepository: MissionsRepository,
    val deeplinkEngine: ExternalLauncher
) : ViewModel() {
    val mutableMissions = TextAndFlowUtil.newFlow<UiState<Any>>()
    val missions = mutableMissions.readOnly()

    private val mutableMissionDetails = TextAndFlowUtil.newFlow<UiState<Any>>()
    val missionDetails = mutableMissionDetails.readOnly()

    val mutableMissionStatus = TextAndFlowUtil.newFlow<UiState<Any>>()
    val missionStatus = mutableMissionStatus.readOnly()

    /**
     * Holds the index of the selected tab rather than a count, and starts at 0, so the first fetch
     * loads the first tab's details.
     */
    private val mutableMissionCount = MutableStateFlow(0)
    val missionCount = mutableMissionCount.readOnly()

    private var missionDetailsJob: Job? = null

    fun getMissionDetails(id: String) {
        // Resetting to Empty first keeps the previous mission's details from showing while the new
        // ones load.
        mutableMissionDetails.value = UiState.Empty()
        // Cancelling the earlier job stops an older, slower request from overwriting the result
        // for the newer selection.
        missionDetailsJob?.cancel()
        missionDetailsJob = viewModelScope.launch(Dispatchers.IO) {
            // ensureActive runs straight after the repository call and throws if the job was
            // cancelled meanwhile, so the stale result is never written.
            when (val details = missionsRepository.getMissionDetails(id, true).also { ensureActive() }) {
                is Result.Failure -> mutableMissionDetails.value = UiState.Error(details.error)
                is Result.Success -> mutableMissionDetails.value = UiState.Success(details.data)
            }
        }
    }

    /**
     * Loads the missions, then the details of the selected one.
     */
    suspend fun fetchMissions() {
        when (val result = missionsRepository.fetchMissions()) {
            is Result.Failure -> mutableMissions.value = UiState.Error(result.error)
            is Result.Success -> {
                mutableMissions.value = UiState.Success(result.data)
                // getOrNull gives null when the stored index is past the end of the new list, for
                // example index 3 with three tabs, and then no detail load starts.
                result.data.tabResults.getOrNull(mutableMissionCount.value)?.let { getMissionDetails(it.missionId) }
            }
        }
    }

    fun onMissionSelected(index: Int, missions: List<MissionTab>) {
        mutableMissionCount.value = index
        // The index must be within missions or the lookup throws. Because the index is stored
        // before the load, a later fetchMissions reloads the same tab.
        getMissionDetails(missions[index].missionId)
    }
}
