/*
 * Exposes league history as three independent paged flows, one each for completed, ongoing and
 * upcoming leagues.
 */
package app.tube11.history

import androidx.paging.PagingData
import com.drabetia.common.model.LeagueResponseModel
import kotlinx.coroutines.flow.Flow

interface LeagueListSource {
    fun completedLeagues(): Flow<PagingData<LeagueResponseModel>>
    fun ongoingLeagues(): Flow<PagingData<LeagueResponseModel>>
    fun upcomingLeagues(): Flow<PagingData<LeagueResponseModel>>
}
