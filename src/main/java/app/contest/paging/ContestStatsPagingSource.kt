package app.contest.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.tube11.Tube11ApiService
import app.contest.model.ContestStatsModel

class ContestStatsPagingSource(
    private val useAltEndpoint: Boolean, private val contestId: String,
    private val leagueId: String, private val tube11Service: Tube11ApiService
) :
    PagingSource<String, ContestStatsModel>() {
    /**
     * Pages are numbered from 1. A non-null key is read as a URI, and its "page" query parameter
     * is the page to load; a key without that parameter is itself the page number.
     */
    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, ContestStatsModel> {
        return try {
            val nextPage = params.key
            val cursor = if (nextPage == null) "1" else {
                val uri = Uri.parse(nextPage.toString())
                uri.getQueryParameter("page") ?: nextPage
            }

            // With useAltEndpoint the stats are scoped to the contest. Otherwise league stats are
            // fetched without contestId.
            val response =
                if (useAltEndpoint) tube11Service.getContestStats(
                    contestId,
                    leagueId,
                    cursor
                ) else tube11Service.getLeagueStats(
                    leagueId,
                    cursor
                )
            // Keep paging while the current page returned items
            PagingSource.LoadResult.Page(
                response, null, if (response.isNotEmpty()) cursor.toInt().plus(1).toString() else null
            )
        } catch (e: Exception) {
            // Any exception becomes an Error result instead of propagating to the pager.
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, a refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<String, ContestStatsModel>): String? {
        return null
    }
}
