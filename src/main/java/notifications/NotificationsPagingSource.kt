/*
 * Loads notifications of one type from the API for the Paging library. Each page URL is the
 * trimmed base URL plus either the query or the server's next-page cursor. Paging only moves
 * forward, and a blank query gives an empty final page without any request.
 */
package notifications

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.InviteApi
import zf.NotificationType
import retrofit2.HttpException
import java.io.IOException

class NotificationsPagingSource(
    private val type: String,
    private val baseUrl: String,
    private val query: String?,
    private val notificationsApiService: InviteApi
) : PagingSource<String, Any>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            // The first load has no key, so it uses base plus query; later loads get the full URL
            // built from the cursor.
            val url: String = if (params.key != null) {
                params.key as String
            } else {
                baseUrl.trim() + query
            }

            // A null or blank query returns a page with no keys, which ends paging.
            if (query.isNullOrBlank()) {
                return LoadResult.Page(ArrayList(), null, null)
            }

            val response = notificationsApiService.getNotifications(pageUrl = url)

            // The type is compared ignoring case; an unmatched type gives no items and no cursor.
            val items: List<Any> = when {
                type.equals(NotificationType.ALERT.type, ignoreCase = true) -> response.body()?.alert?.items ?: ArrayList()
                type.equals(NotificationType.UPDATE.type, ignoreCase = true) -> response.body()?.update?.items ?: ArrayList()
                else -> ArrayList()
            }

            val cursor: String? = when {
                type.equals(NotificationType.ALERT.type, ignoreCase = true) -> response.body()?.alert?.nextPage
                type.equals(NotificationType.UPDATE.type, ignoreCase = true) -> response.body()?.update?.nextPage
                else -> null
            }


            Log.d(NotificationsPagingSource::class.simpleName, "Page is - $url + response is +$response")


            // A successful response with no items is reported as an empty page, not an error.
            if (response.isSuccessful) {
                // A null cursor gives a null next key and ends paging; cursor "p2" becomes the
                // trimmed base followed by "p2".
                LoadResult.Page(items, null, cursor?.let { baseUrl.trim() + it })
            } else {
                LoadResult.Error(Exception())
            }

        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh restart from the first URL.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }
}
