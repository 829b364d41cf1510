/*
 * Pages the home-screen tournaments, sending the API only a page number taken from the previous
 * response's next link.
 */
package tournament.repository

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import tournament.TournamentHomeItem
import tournament.TournamentHomeResponse
import tournament.api.TournamentApi

class TournamentForHomePagingSource(
    private val tournamentApi: TournamentApi

) : PagingSource<String, TournamentHomeItem>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TournamentHomeItem> {
        return try {
            val page = if (params.key == null) {
                "1"
            } else {
                // Later keys are links, and only their page query parameter is sent, so a key
                // ending in ?page=3 requests page 3.
                Uri.parse(params.key.toString()).getQueryParameter("page").toString()
            }

            val response = tournamentApi.fetchHomeTournaments(page)
            // A non-success response is not treated as an error here. It yields an empty page with
            // a null next key, which ends paging.
            val tournament = if (response.isSuccessful) {
                response.body() as TournamentHomeResponse?
            } else null

            LoadResult.Page(
                data = tournament?.results ?: arrayListOf(), prevKey = null, nextKey = tournament?.next
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, TournamentHomeItem>): String? = null

}
