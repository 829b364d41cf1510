package app.missions.ui2

import com.drabetia.template.BetterError
import com.drabetia.uimissions.ui.missions.MissionsViewModel
import missions2.JoinMissionRequest
import result.Result
import result.UiState

/**
 * Join mission API call.
 *
 * @param missionId Mission id for which mission has to join
 */
suspend fun MissionsViewModel.joinMission(missionId: String) {
    // A failed join only records the error; the mission details are refetched only after the
    // request succeeds.
    when (val result = missionsRepository.joinMission(JoinMissionRequest(missionId))) {
        is Result.Failure -> {
            mutableMissionStatus.value = UiState.Error(result.error)
        }

        is Result.Success -> {
            mutableMissionStatus.value = UiState.Content(result.data)
            getMissionDetails(missionId)
        }
    }
}
