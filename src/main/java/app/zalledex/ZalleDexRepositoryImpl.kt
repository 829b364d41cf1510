/*
 * Implements the repository by wrapping each API call in a cold flow that emits one response and
 * completes. The request runs only when the flow is collected, and again on every new collection.
 * flowOn moves the upstream network call onto the provider's io dispatcher, while collectors keep
 * their own context. No call catches errors, so API exceptions reach the collector.
 */
package app.zalledex

import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import app.videoinfo.VideoInfoResponse
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import team.CreateEditTeamResponse
import team.CreateTeamRequest
import team.EditTeamRequest
import team.TeamDetailsResponse

class ZalleDexRepositoryImpl(
    private val zalleDexApi: ZalleDexApi,
    private val coroutinesDispatcher: CoroutineDispatcherProvider,
) : ZalleDexRepository {

    /**
     * The flow uses flowOn rather than withContext inside the builder, because emitting from
     * another context inside flow breaks flow's context rule and throws.
     */
    override fun getTeamDetails(teamId: String): Flow<TeamDetailsResponse> = flow {
        emit(
            zalleDexApi.getTeamDetails(teamId),
        )
    }.flowOn(coroutinesDispatcher.io)

    override fun editTeam(request: EditTeamRequest?): Flow<CreateEditTeamResponse> =
        flow {
            emit(zalleDexApi.editTeam(request))
        }.flowOn(coroutinesDispatcher.io)

    override fun getZalleDex(id: String): Flow<ZalleDexResponse> = flow {
        emit(zalleDexApi.getZalleDex(id))
    }.flowOn(coroutinesDispatcher.io)

    override fun getVideoInfo(leagueId: String, id: String?): Flow<VideoInfoResponse> = flow {
        emit(zalleDexApi.getVideoInfo(leagueId, id))
    }.flowOn(coroutinesDispatcher.io)

    override fun getTeamDetails(
        teamId: String,
        contestId: String,
    ): Flow<TeamDetailsResponse> = flow {
        // This overload calls the contest endpoint, which sends the same request plus contest_id.
        emit(zalleDexApi.getTeamDetailsForContest(teamId, contestId))
    }.flowOn(coroutinesDispatcher.io)

    /**
     * A null request is passed through to the API unchanged.
     */
    override fun createTeam(request: CreateTeamRequest?): Flow<CreateEditTeamResponse> = flow {
        emit(zalleDexApi.createTeam(request))
    }.flowOn(coroutinesDispatcher.io)
}
