/*
 * Contract for fetching an ElmeRo response as a flow and for a paged flow of a contest's teams
 * that reports counts and loaded teams through callbacks.
 */
package app.tube11.elmero

import app.contest.ElmeRoRequest
import app.daltetia.MyTeamModel
import kotlinx.coroutines.flow.Flow
import app.contest.ElmeRoResponse
import androidx.paging.PagingData

interface ElmeRoUsecase {
    fun elmeRo(
        tube11ElmeRoRequest: ElmeRoRequest,
    ): Flow<ElmeRoResponse>

    fun elmeRoWithTeams(
        contestId: String,
        leagueId: String,
        analyticsHandler: (Int, Int) -> Unit,
        starTeamsResponseHandler: (List<MyTeamModel>) -> Unit
    ): Flow<PagingData<MyTeamModel>>
}
