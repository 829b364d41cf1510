/*
 * Declares the tournament data that screens consume: paged leaderboards, tournament events and
 * home items as Paging flows, a flow for joining, and the fetch state.
 */
package repository

import androidx.paging.PagingData
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import result.UiState
import tournament.FetchTournamentRequest
import tournament.FetchTournamentResponse
import tournament.TournamentEvent
import tournament.TournamentHomeItem
import tournament.TournamentId

interface TournamentRepository {
    fun getLeaderboardPager(tournamentId: String): Flow<PagingData<LeaderBoardItem>>
    fun getTournamentPager(tournamentRequest: FetchTournamentRequest): Flow<PagingData<TournamentEvent>>
    fun enterTournament(tournamentId: TournamentId): Flow<Unit>
    fun getHomePager(): Flow<PagingData<TournamentHomeItem>>
    /**
     * Because this is a StateFlow, readers get the latest fetch state without triggering a new
     * request.
     */
    fun getTournamentResponseState(): StateFlow<UiState<FetchTournamentResponse>>
}
