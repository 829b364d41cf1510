package app.zalronex

import androidx.paging.PagingData
import app.contest.model.ContestTournamentUser
import kotlinx.coroutines.flow.Flow

internal interface ZalroNexUseCase {

    /**
     * The paged methods return PagingData streams, and the others emit one service response each
     * time they are collected.
     */
    fun observeContest(
        matchStatus: Boolean,
        key: String,
        contestType: String
    ): Flow<PagingData<ContestTournamentUser>>

    fun getStarTeams(
        matchKey: String
    ): Flow<StarTeamsResponseModel>

    fun fetchZalroNex(
        matchKey: String,
        leadersCount: String
    ): Flow<MatchContestViewerResponse>

    fun getIsEligibleTeam(
        matchKey: String,
        contestStatus: String
    ): Flow<IsEligibleTeamResponse>

    /**
     * The paging source receives onLoaded along with key and contestStatus, and calls it with
     * ContestTournamentUser values.
     */
    fun subscribeZalroNex(
        key: String,
        contestStatus: String,
        onLoaded: (ContestTournamentUser) -> Unit
    ): Flow<PagingData<ContestTournamentUser>>

    fun zalveLix(
        idKey: String,
        starRank: String
    ): Flow<StarPickResponseModel>

}
