/*
 * Loads a contest's tournament entries page by page. The key is handled the same way: the "page"
 * query parameter comes from a URI key, and a null key means "1". The user taken from the first
 * successful response is passed to contestUser. Each page's result list is returned with the
 * response's next value as the key for the following page.
 */
package app.contest.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.contest.model.ContestTournamentUser
import app.tube11.Tube11ApiService
import app.contest.model.ContestTournamentItem

class ContestTournamentPagingSource(
    private val contestId: String,
    private val leagueId: String,
    private val tube11Service: Tube11ApiService,
    private val contestUser: (user: ContestTournamentUser) -> Unit
) :
    PagingSource<String, ContestTournamentItem>() {
    /**
     * The logic here is the reverse of ContestTeamPagingSource: false means the user has not been
     * reported yet.
     */
    var firstLoad = false
    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, ContestTournamentItem> {
        return try {
            val nextPage = params.key
            val cursor = if (nextPage == null) "1" else {
                val uri = Uri.parse(nextPage.toString())
                uri.getQueryParameter("page").toString()
            }
            val response = tube11Service.getContestTournament(
                contestId,
                leagueId,
                cursor
            )
            // The user is reported only once, on the first page
            if (!firstLoad) {
                contestUser(response.getUser())
                firstLoad = true
            }
            // A null next value ends paging. There is no previous key, so loading only moves
            // forward.
            PagingSource.LoadResult.Page(
                response.getResult(), null, response.getNext()
            )
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * Refresh has no key, so it reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, ContestTournamentItem>): String? {
        return null
    }
}
