/*
 * Contract for missions data: fetching the list, one mission's details and joining a mission are
 * suspend calls wrapped in Result, while history comes as a flow of paging data.
 */
package missions

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import missions2.JoinMissionRequest
import missions2.JoinMissionResponse
import missions2.MissionDetails
import missions2.MissionHistoryItem
import missions2.Missions
import result.Result

interface MissionsRepository {
    suspend fun fetchMissions(): Result<Missions>
    suspend fun getMissionDetails(programId: String, isSupportCurrency: Boolean): Result<MissionDetails>
    suspend fun joinMission(request: JoinMissionRequest): Result<JoinMissionResponse>
    fun getMissionHistoryPager(): Flow<PagingData<MissionHistoryItem>>
}
