/*
 * Exposes each service call as a Flow of its response. There are two getTeamDetails overloads: one
 * looks a team up on its own and the other scopes it to a contest.
 */
package app.zalledex

import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import app.videoinfo.VideoInfoResponse
import kotlinx.coroutines.flow.Flow
import team.CreateEditTeamResponse
import team.CreateTeamRequest
import team.EditTeamRequest
import team.TeamDetailsResponse

interface ZalleDexRepository {

    fun getTeamDetails(teamId: String): Flow<TeamDetailsResponse>

    fun editTeam(request: EditTeamRequest?): Flow<CreateEditTeamResponse>

    fun getZalleDex(id: String): Flow<ZalleDexResponse>

    fun getVideoInfo(leagueId: String, id: String?): Flow<VideoInfoResponse>

    /**
     * Overload of getTeamDetails that also takes contestId; callers choose it by passing two
     * arguments.
     */
    fun getTeamDetails(
        teamId: String,
        contestId: String,
    ): Flow<TeamDetailsResponse>

    fun createTeam(request: CreateTeamRequest?): Flow<CreateEditTeamResponse>
}
