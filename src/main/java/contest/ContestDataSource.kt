/*
 * Declares three paged contest queries keyed by contest id; each returns a PagingData flow and
 * also reports an extra value, a count or a league model, through its callback.
 */
package contest

import androidx.paging.PagingData
import com.drabetia.common.model.LeagueResponseModel
import kotlinx.coroutines.flow.Flow
import app.daltetia.ContestModel
import app.daltetia.MyTeamModel
import contest.content.MyContest

interface ContestDataSource {
    fun fetchMyContestCount(contestId:String,onCountLoaded: (Int) -> Unit): Flow<PagingData<MyContest>>
    fun fetchMetaData(contestId: String,
        onLeagueLoaded: (LeagueResponseModel) -> Unit
    ):Flow<PagingData<ContestModel>>
    fun fetchMyTeamCount(contestId: String,onCountLoaded: (Int)->Unit):Flow<PagingData<MyTeamModel>>
}
