/*
 * Builds the tournament pagers and the enter-tournament call on top of TournamentApi. Each pager
 * uses a page size of 10 and a factory that the Paging library calls for every fresh source, so
 * each refresh gets a new paging source. All tournament paging sources write into one shared flow,
 * which is exposed read-only through getTournamentResponseState.
 */
package tournament.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.flow.runOn
import app.flow.toStateFlow
import app.home.TextAndFlowUtil
import app.network.ApiClientProvider
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import result.UiState
import tournament.TournamentEvent
import tournament.TournamentHomeItem
import tournament.TournamentId
import tournament.FetchTournamentRequest as TournamentRequest
import tournament.FetchTournamentResponse as TournamentResponse
import tournament.api.TournamentApi
import repository.TournamentRepository

class TournamentRepositoryImpl(
    private val tournamentApi: TournamentApi,
    private val networkClient: ApiClientProvider,
    private val coroutinesDispatcher: CoroutineDispatcherProvider
) : TournamentRepository {
    /**
     * Shared by every TournamentPagingSource this repository creates. It holds whatever response a
     * source last published.
     */
    private val tournamentResponse = TextAndFlowUtil.newFlow<UiState<TournamentResponse>>()
    private val tournamentResponseFlow: StateFlow<UiState<TournamentResponse>> = tournamentResponse.toStateFlow()

    override fun getLeaderboardPager(
        tournamentId: String
    ): Flow<PagingData<LeaderBoardItem>> {
        // reset is called on the client before each leaderboard source reads its base URL, so
        // every refresh reads the base URL again.
        return Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
            networkClient.reset()
            LeaderboardPagingSource(tournamentId, networkClient.getApiClient().baseUrl().toString(), tournamentApi)
        }).flow
    }

    override fun getTournamentPager(tournamentRequest: TournamentRequest): Flow<PagingData<TournamentEvent>> {
        return Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
            TournamentPagingSource(tournamentApi).apply {
                this.tournamentRequest = tournamentRequest
                // The same flow is handed to each source. Without this assignment, load would
                // throw on the lateinit field.
                this._tournamentResponse = this@TournamentRepositoryImpl.tournamentResponse
            }
        }).flow
    }

    /**
     * Emits a single Unit once the API call returns. An exception from the call reaches the
     * collector instead.
     */
    override fun enterTournament(tournamentId: TournamentId): Flow<Unit> = flow<Unit> {
            tournamentApi.enterTournament(tournamentId)
            emit(Unit)
        }.runOn(coroutinesDispatcher.io)

    override fun getHomePager(): Flow<PagingData<TournamentHomeItem>> {
        return Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
            TournamentForHomePagingSource(tournamentApi)
        }).flow
    }

    override fun getTournamentResponseState(): StateFlow<UiState<TournamentResponse>> = tournamentResponseFlow
}
