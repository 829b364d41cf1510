/*
 * Loads home screen events page by page for Jetpack Paging, using string keys. Each load calls the
 * home API with the request's ordering, filter and reverse flag. Any page metadata is reported
 * through pageCallback. The results are returned with the response's next page as the next key.
 * HTTP and I/O errors become LoadResult.Error.
 */
package home.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home2.HomeApiService
import java.io.IOException
import opinion.models.BetterHomeScreenRequest
import opinion.models.HomeScreenMetaData
import retrofit2.HttpException

class HomeScreenPagingSource(
    private val request: BetterHomeScreenRequest,
    private val apiService: HomeApiService,
) : PagingSource<String, Any>() {
    /**
     * Returning null makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    /**
     * The callback fires inside load, so it must be assigned before loading starts to see the
     * first page.
     */
    var pageCallback: (HomeScreenMetaData) -> Unit = {}

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        // Start refresh at page 1 if undefined.
        return try {
            // The first argument is "true" only on the initial load. A later key is parsed as a
            // URL and its page parameter is sent. For example, a key ending "?page=3" sends "3".
            val response = apiService.getHomeEvents(
                (params.key == null).toString(),
                if (params.key == null) "1" else Uri.parse(params.key.toString())
                    .getQueryParameter("page").toString(),
                request.orderBy,
                request.filter,
                request.reverse
            )

            response.metadata?.let { pageCallback(it) }
            // With prevKey always null, paging only moves forward, and a null nextPage ends the
            // list.
            LoadResult.Page(
                data = response.results ?: emptyList(),
                prevKey = null,
                nextKey = response.nextPage,
            )
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
