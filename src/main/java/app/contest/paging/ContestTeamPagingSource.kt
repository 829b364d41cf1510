/*
 * Loads a contest's teams page by page from the service and also reports side data to callbacks. A
 * URI key supplies the page through its "page" query parameter, and a null key loads page "1".
 * Each page's result list is returned with the response's next value as the following key. The
 * counts go to onCountsChanged and star teams go to onTeamsLoaded, so both callbacks should be set
 * before the first load runs.
 */
package app.contest.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.daltetia.MyTeamModel
import app.tube11.Tube11ApiService

class ContestTeamPagingSource(
    private val tube11Service: Tube11ApiService,
    private val contestId: String,
    private val leagueId: String
) : PagingSource<String, MyTeamModel>() {
    /**
     * The flag is per instance, so a new source built for a refresh reports its counts again.
     */
    var firstLoad = true
    var onCountsChanged: (count: Int, eligibleTeamCount: Int) -> Unit = { _, _ -> }
    var onTeamsLoaded: (List<MyTeamModel>) -> Unit = {}

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, MyTeamModel> {
        return try {
            val nextPage = params.key
            val cursor = if (nextPage == null) "1" else {
                val uri = Uri.parse(nextPage.toString())
                uri.getQueryParameter("page").toString()
            }
            val response =
                tube11Service.getContestTeams(
                    contestId,
                    leagueId,
                    cursor
                )
            // Counts are reported only once, on the first page
            if (firstLoad) {
                firstLoad = false
                // A null eligibleTeamCount is reported as 0.
                onCountsChanged(response.count, response.eligibleTeamCount?:0)
            }
            // Unlike the counts, this runs on every page whose starTeams list is non-empty, so the
            // callback can fire more than once.
            response.starTeams?.let {
                if(it.isNotEmpty())
                    onTeamsLoaded(it)
            }
            // When next is null, paging stops after this page. Otherwise the next load reads the
            // page number from that value.
            PagingSource.LoadResult.Page(
                response.result, null, response.next
            )
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key restarts loading from page "1".
     */
    override fun getRefreshKey(state: PagingState<String, MyTeamModel>): String? {
        return null
    }
}
