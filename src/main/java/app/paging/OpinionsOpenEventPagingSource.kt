/*
 * Pages opinions on events that have not expired (is_expired=false), keyed by full page URLs. A
 * missing key starts at page 1 under baseUrl, and each fetch goes through
 * HomeApiService.getUrlOpinionData. The server's nextPageUrl, joined onto baseUrl, keys the next
 * page, so paging only moves forward.
 */
package app.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home2.HomeApiService
import retrofit2.HttpException
import java.io.IOException


class OpinionsOpenEventPagingSource(private val baseUrl: String, private val homeApiService: HomeApiService) :
    PagingSource<String, Any>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            // On the first load, baseUrl "b/" yields "b/opinion?page=1&is_expired=false".
            val nextPageUrl = params.key ?: "${baseUrl}opinion?page=1&is_expired=false"
            val response = homeApiService.getUrlOpinionData(nextPageUrl)
            Log.d(OpinionsOpenEventPagingSource::class.simpleName, "Page is - $nextPageUrl + response is +$response")
            // A null nextPageUrl ends paging. Otherwise it is appended to baseUrl less its trailing
            // slash.
            LoadResult.Page(
                data = response.opinions, prevKey = null,
                nextKey = if (response.nextPageUrl != null) (
                    baseUrl.removeSuffix("/")
                ) + response.nextPageUrl else null
            )
        } catch (exception: IOException) {
            // Connection and non-2xx failures become an error load state. Any other exception is
            // not caught.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        // A null refresh key makes an invalidation restart from page 1.
        return null
    }
}
