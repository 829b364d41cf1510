/*
 * Loads one status's league history page by page, keyed by the next page URL that the API returns.
 */
package app.tube11.history

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.drabetia.common.model.LeagueResponseModel
import app.tube11.Tube11ApiService

class Tube11HistoryPagingSource (
    private val status: String?,
    private val tube11Service: Tube11ApiService
) : PagingSource<String, LeagueResponseModel>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LeagueResponseModel> {
        return try {
            // The key is the next page URL; its "page" query parameter is the page number
            val nextPageNumber = if (params.key == null) "1" else Uri.parse(params.key.toString()).getQueryParameter("page").toString()
            val btag = if (nextPageNumber == "1") "" else status
            val response = tube11Service.getLeagueHistory(nextPageNumber, btag)

            // Page one reads the reply's list for the matching status, later pages its result
            // list; a null list becomes empty.
            val data = if (nextPageNumber.equals("1") && status.equals("completed", false)) {
                response.completed ?: emptyList()
            } else if(nextPageNumber.equals("1") && status.equals("ongoing", false)) {
                response.ongoing ?: emptyList()
            } else if(nextPageNumber.equals("1") && status.equals("upcoming", false)) {
                response.upcoming ?: emptyList()
            } else {
                response.result ?: emptyList()
            }

            // With prevKey always null only forward loads happen; a null next ends paging.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = response.next
            )

        } catch (e: Exception) {
            // Any exception becomes an error result, which the Pager can surface and retry.
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh restart from page one.
     */
    override fun getRefreshKey(state: PagingState<String, LeagueResponseModel>): String? = null
}
