/*
 * Loads mission history pages for Paging 3, keyed by the next-page URL that the server returns.
 * Each load works out a page number, calls MissionApi.getMissionHistory, and wraps the results
 * with the response's next link as the following key. Failures become LoadResult.Error.
 */
package mission.repository

import android.net.Uri
import app.mission.api.MissionApi
import missions2.MissionHistoryItem
import androidx.paging.PagingSource
import androidx.paging.PagingState

class MissionHistoryPagingSource(private val missionsApi: MissionApi) :
    PagingSource<String, MissionHistoryItem>() {

    /**
     * With no refresh key, a refresh starts again from the null key, which means page 1.
     */
    override fun getRefreshKey(state: PagingState<String, MissionHistoryItem>): String? = null

    override suspend fun load(
        params: PagingSource.LoadParams<String>
    ): PagingSource.LoadResult<String, MissionHistoryItem> {
        return try {
            // The page number is read from the "page" query parameter of the key URL
            val pageNumber = if (params.key == null) {
                "1"
            } else {
                "${Uri.parse(params.key.toString()).getQueryParameter("page")}"
            }
            // For example, a key ending in history?page=3 sends "3", and the first load, which has
            // a null key, sends "1".
            val response = missionsApi.getMissionHistory(pageNumber)
            // A failed response gives an error result; thrown exceptions reach the catch.
            if (!response.isSuccessful) {
                return PagingSource.LoadResult.Error(Exception("Mission history request failed"))
            }
            val missionHistoryResponse = if (response.isSuccessful) response.body() else null
            // A successful response with a null body gives an empty page rather than an error.
            val contests = missionHistoryResponse?.results ?: mutableListOf()
            val nextKey = missionHistoryResponse?.next

            // prevKey is null, so paging only moves forward, and a null next link ends loading.
            PagingSource.LoadResult.Page(
                contests,
                null,
                nextKey
            )
        } catch (exception: Exception) {
            PagingSource.LoadResult.Error(exception)
        }
    }
}
