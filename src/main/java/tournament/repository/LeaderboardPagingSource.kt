/*
 * Loads a tournament's leaderboard page by page for the Paging library, using full request URLs as
 * page keys. The first URL is the base URL plus the page-1 path, and each later key comes from the
 * response's next value. Each new instance also writes its page-1 path into the shared companion
 * field.
 */
package tournament.repository

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home.TextAndFlowUtil
import app.text.ensureSlash
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import java.io.IOException
import retrofit2.HttpException
import tournament.LeaderBoardResponse
import tournament.api.TournamentApi

class LeaderboardPagingSource(
    tournamentId: String,
    private val baseUrl: String,
    private val tournamentApi: TournamentApi
) : PagingSource<String, LeaderBoardItem>() {

    companion object {
        /**
         * Shared by every instance and overwritten by each constructor, so it holds the page-1
         * path of the most recently created source.
         */
        lateinit var leaderboardPath: String
    }

    private val firstPagePath = TextAndFlowUtil.concatThree("tournament/", tournamentId, "/leaderboard?page=1")

    init {
        leaderboardPath = firstPagePath
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LeaderBoardItem> {
        return try {
            // A null key marks the first load.
            val page = params.key ?: (baseUrl + firstPagePath)
            val response = tournamentApi.fetchLeaderboard(page)
            Log.d(LeaderboardPagingSource::class.simpleName,"Page is - $page + response is +$response")
            val responseBody = response.body() as LeaderBoardResponse?

            if (response.isSuccessful && !responseBody?.results.isNullOrEmpty()) {

                // A successful response with no results is returned as an error rather than an
                // empty last page. A null next value gives a null nextKey, which ends paging.
                LoadResult.Page(
                    data = responseBody?.results ?: emptyList(),
                    prevKey = null,
                    nextKey = responseBody?.next?.let { ensureSlash(baseUrl) + it } ?: null
                )
            } else {
                LoadResult.Error(Exception())
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, LeaderBoardItem>): String? {
        // Returning null makes every refresh start again from the first page.
        return null
    }


}
