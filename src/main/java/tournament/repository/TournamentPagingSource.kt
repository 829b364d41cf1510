/*
 * Pages tournament events for one request, sending its id, sort, filter, metadata and a page
 * number to the API. The repository must assign tournamentRequest and _tournamentResponse before
 * the first load, or reading them throws. The first non-null response an instance receives is also
 * published to _tournamentResponse, so observers see the whole response as well as the paged
 * events. Later pages only feed the pager.
 */
package tournament.repository

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.reflect.TypeToken
import com.drabetia.template.BetterError
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import result.JsonParser
import result.UiState
import retrofit2.HttpException
import tournament.TournamentEvent
import tournament.FetchTournamentRequest as TournamentRequest
import tournament.FetchTournamentResponse as TournamentResponse
import tournament.api.TournamentApi

class TournamentPagingSource(
    private val tournamentApi: TournamentApi,
) : PagingSource<String, TournamentEvent>() {

    /**
     * Becomes non-null once this instance has published a response, and guards that single
     * publish.
     */
    private var tournament: TournamentResponse? = null
    lateinit var _tournamentResponse: MutableStateFlow<UiState<TournamentResponse>>
    lateinit var tournamentRequest: TournamentRequest

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TournamentEvent> {
        return try {
            val id: String? = tournamentRequest.id
            val sort = tournamentRequest.sort
            // Strips the brackets and spaces from the collection's string form and renames CDA to
            // event, so [CDA, x] becomes event,x.
            val filter = tournamentRequest.filter.toString().replace("[", "").replace("]", "").replace(" ", "").replace("CDA", "event")
            val metadata = tournamentRequest.metadata.toString()
            val page = if (params.key == null) {
                "1"
            } else {
                // Later keys are links, and only their page query parameter is used.
                Uri.parse(params.key.toString()).getQueryParameter("page").toString()
            }
            val response = tournamentApi.getTournaments(id, sort, filter, metadata, page)
            val tournament: TournamentResponse? = if (response.isSuccessful) {
                response.body() as TournamentResponse?
            } else null

            if (tournament != null) {
                // Only the first page an instance loads is published. A refresh builds a new
                // instance, which publishes again.
                if (this.tournament == null) {
                    this.tournament = tournament
                    _tournamentResponse.value = UiState.Content(tournament)
                }
                LoadResult.Page(
                    data = tournament.results,
                    prevKey = null,
                    nextKey = tournament.next
                )
            } else {
                // Reached on a non-success response or an empty body. The error body is parsed as
                // BetterError when possible, otherwise an HttpException is returned as the load error.
                val result = response.errorBody()?.string()
                val errorType: Type = object : TypeToken<BetterError>() {}.type
                val error: Throwable = result?.let {
                    // A body that fails to parse, or parses to something other than BetterError,
                    // falls back to an HttpException.
                    runCatching { JsonParser.fromJson(it, errorType) as? BetterError }.getOrNull()
                } ?: HttpException(response)
                LoadResult.Error(error)
            }
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, TournamentEvent>): String? = null

}
