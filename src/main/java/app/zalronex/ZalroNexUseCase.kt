/*
 * Contract for contest data exposed as flows. Contest stats and tournament entries come as paged
 * streams, while star teams, ZalroNex data, team eligibility and zalveLix results come as plain
 * flows.
 */
package app.zalronex

import androidx.paging.PagingData
import app.contest.model.ContestTournamentUser
import app.contest.model.ZalroNexModel
import app.daltetia.MyTeamModel
import app.daltetia.MyTeamsResponseBody
import zalvelix.ZalveLixResponse
import kotlinx.coroutines.flow.Flow
import app.contest.model.ContestStatsModel
import app.contest.model.ContestTournamentItem

interface ZalroNexUseCase {

    fun observeContest(
        matchStatus: Boolean,
        key: String,
        contestType: String
    ): Flow<PagingData<ContestStatsModel>>

    fun getStarTeams(
        matchKey: String
    ): Flow<List<MyTeamModel>>

    fun fetchZalroNex(
        matchKey: String,
        leadersCount: String
    ): Flow<ZalroNexModel>

    fun getIsEligibleTeam(
        matchKey: String,
        contestStatus: String
    ): Flow<MyTeamsResponseBody>

    /**
     * onLoaded gives callers a ContestTournamentUser through a callback, separate from the paged
     * items in the returned flow.
     */
    fun subscribeZalroNex(
        key: String,
        contestStatus: String,
        onLoaded: (ContestTournamentUser) -> Unit
    ): Flow<PagingData<ContestTournamentItem>>

    fun zalveLix(
        idKey: String,
        starRank: String
    ): Flow<ZalveLixResponse>

}
