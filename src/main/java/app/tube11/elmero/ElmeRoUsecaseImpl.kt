/*
 * Implements the ElmeRo use case on the Tube11 service. It offers a single request wrapped in a
 * one-value flow and a paged team list built from a Pager with pages of 20. Both flows run their
 * upstream work on the provider's io dispatcher.
 */
package app.tube11.elmero

import app.contest.ElmeRoRequest
import app.daltetia.MyTeamModel
import app.contest.paging.ContestTeamPagingSource
import app.tube11.Tube11ApiService
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.contest.ElmeRoResponse
import androidx.paging.PagingData

class ElmeRoUsecaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    val tube11Service: Tube11ApiService
) : ElmeRoUsecase {

    /**
     * Built once per use case and shared by every elmeRoWithTeams call.
     */
    private val config = PagingConfig(20)

    override fun elmeRo(
        tube11ElmeRoRequest: ElmeRoRequest,
    ): Flow<ElmeRoResponse> = flow {
        // Emits exactly one response. An error thrown by the service ends the flow and reaches the
        // collector.
        emit(tube11Service.elmeRo(tube11ElmeRoRequest))
    }.flowOn(coroutineDispatcher.io)

    override fun elmeRoWithTeams(
        contestId: String,
        userId: String,
        teamsCountCallback: (Int, Int) -> Unit,
        starTeamsCallback: (List<MyTeamModel>) -> Unit
    ): Flow<PagingData<MyTeamModel>> {
        // Pager calls this factory for every new paging source, so each refresh gets a fresh
        // ContestTeamPagingSource with the same ids and callbacks.
        val pagingSourceFactory: () -> ContestTeamPagingSource =
            ElmeRoTeamsAction(this, contestId, userId, teamsCountCallback, starTeamsCallback)
        return Pager(
            config,
            null,
            pagingSourceFactory
        ).flow.flowOn(coroutineDispatcher.io)
    }
}
