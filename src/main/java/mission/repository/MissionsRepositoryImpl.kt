/*
 * Implements MissionsRepository on top of MissionApi. The three suspend calls share one pattern: a
 * successful response with a non-null body becomes Result.Success, and anything else becomes
 * Result.Failure built by JsonParser.errorOf with a BetterError type token. Mission history is
 * exposed as a Flow of PagingData from a Pager over MissionHistoryPagingSource.
 */
package mission.repository

import app.mission.api.MissionApi
import com.drabetia.template.BetterError
import missions.MissionsRepository
import missions2.JoinMissionRequest
import missions2.JoinMissionResponse
import missions2.Missions
import missions2.MissionDetails
import missions2.MissionHistoryItem
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import result.JsonParser
import result.Result
import app.reflect.TypeToken
import androidx.paging.Pager
import androidx.paging.PagingConfig

class MissionsRepositoryImpl(
    private val missionsApi: MissionApi
) : MissionsRepository {

    override suspend fun fetchMissions(): Result<Missions> {
        // This always asks for page "1", and no later pages are requested here.
        val response = missionsApi.getMissions("1")
        // A successful response whose body is null also falls through to the failure branch.
        val missionsResponse = if (response.isSuccessful) {
            response.body()
        } else null
        return if (missionsResponse != null) {
            Result.Success(missionsResponse)
        } else {
            // The error body is read as BetterError; a missing body, a null parse or another type
            // gives a Failure with the HTTP status as its code.
            val errorResponse = JsonParser.errorOf(response, FetchMissionsErrorType().type)
            Result.Failure(errorResponse)
        }
    }

    override suspend fun getMissionDetails(
        programId: String,
        isSupportCurrency: Boolean
    ): Result<MissionDetails> {
        val response = missionsApi.getMissionDetail(programId, isSupportCurrency)
        val missionDetailsResponse = if (response.isSuccessful) {
            response.body()
        } else null
        return if (missionDetailsResponse != null) {
            Result.Success(missionDetailsResponse)
        } else {
            val errorResponse = JsonParser.errorOf(response, MissionDetailsErrorType().type)
            Result.Failure(errorResponse)
        }
    }

    override suspend fun joinMission(request: JoinMissionRequest): Result<JoinMissionResponse> {
        val response = missionsApi.joinMission(request)

        val joinMissionResponse = if (response.isSuccessful) {
            response.body()
        } else null
        return if (joinMissionResponse != null) {
            Result.Success(joinMissionResponse)
        } else {
            val errorResponse = JsonParser.errorOf(response, JoinMissionErrorType().type)
            Result.Failure(errorResponse)
        }
    }

    override fun getMissionHistoryPager(): Flow<PagingData<MissionHistoryItem>> {
        // Ten items per page; because the first load has no key, the source requests page 1.
        val config = PagingConfig(pageSize = 10)
        // Pager calls this lambda for a fresh source on each refresh, since an invalidated
        // PagingSource cannot be reused.
        val pagingSourceFactory = {
            MissionHistoryPagingSource(
                missionsApi = missionsApi
            )
        }
        // The factory is wrapped before it is handed to the pager, which starts with no key
        return Pager(config, null, pagingSourceFactory).flow
    }

    /**
     * Each of these subclasses fixes BetterError as the type argument, which .type hands to
     * errorOf for parsing the error body.
     */
    class FetchMissionsErrorType : TypeToken<BetterError>()

    class MissionDetailsErrorType : TypeToken<BetterError>()

    class JoinMissionErrorType : TypeToken<BetterError>()
}
