/*
 * Loads upcoming leagues for the Paging library from URLs the server hands back, one getUrlResult
 * call per page. The first response also passes its featured leagues and popup data to two
 * replaceable callbacks, which do nothing by default. IO and HTTP failures become
 * LoadResult.Error.
 */
package app.banner

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.account.FeaturedLeague
import app.account.PopupData
import app.home2.HomeApiService
import java.io.IOException
import retrofit2.HttpException
import app.account.UpcomingLeague

class Tube11LeaguesV2PagingSource(
    private val homeApiService: HomeApiService,
    private val baseUrl: String
) : PagingSource<String, UpcomingLeague>() {

    var onLeaguesLoaded: (List<FeaturedLeague>) -> Unit = EmptyPageHandler
    var onSummaryLoaded: (PopupData?) -> Unit = UnitSummaryHandler

    private var leaguesLoaded = false
    private var summaryLoaded = false

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UpcomingLeague> {
        // With no key, which is the first load, page 1 of the v2 leagues path under baseUrl is
        // requested.
        val url = params.key ?: (baseUrl + "tube11/client/leagues/v2?page=1")
        return try {
            val service = homeApiService.getUrlResult(url)
            Log.d(
                Tube11LeaguesV2PagingSource::class.simpleName,
                "Page is - $url + response is +$service",
            )
            // Flags make each callback fire at most once per source; if featuredLeagues is null,
            // the flag is still set and that callback is skipped for good, while onSummaryLoaded
            // runs even with null popup data.
            if (!leaguesLoaded) {
                service.featuredLeagues?.let(onLeaguesLoaded)
                leaguesLoaded = true
            }
            if (!summaryLoaded) {
                summaryLoaded = true
                onSummaryLoaded(service.popupData)
            }
            // Paging only moves forward: nextKey joins baseUrl, without its trailing slash, to the
            // server's next path, and a null next ends the list.
            LoadResult.Page(
                data = service.upcomingLeagues ?: ArrayList(),
                prevKey = null,
                nextKey = service.next?.let { baseUrl.removeSuffix("/") + it },
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, UpcomingLeague>): String? = null
}
