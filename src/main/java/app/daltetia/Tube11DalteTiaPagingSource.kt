/*
 * Pages league contests from the Tube11 API, using full request URLs as keys. The first load,
 * which has no key, requests baseUrl plus initApiEndPoint. No previous key is ever given, so
 * paging moves only forward, and IO or HTTP failures become LoadResult.Error.
 */
package app.daltetia

import analytics2.PagingSourceBase
import app.tube11.Tube11ApiService
import com.drabetia.common.model.LeagueResponseModel
import java.io.IOException
import retrofit2.HttpException
import androidx.paging.PagingSource

class Tube11DalteTiaPagingSource(
   private val initApiEndPoint: String,
   private val tube11Service: Tube11ApiService,
   private val baseUrl: String
) : PagingSourceBase<String, ContestModel>() {
   
   var onLeagueLoaded: (LeagueResponseModel) -> Unit = {}

   override fun onInvalidated() {}

   override suspend fun loadItems(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, ContestModel> {
      return try {
         val url: String = params.key ?: (baseUrl + initApiEndPoint)
         val contestResponse = tube11Service.getLeagueContests(url)

         // onLeagueLoaded fires on every page whose response carries metadata, not only the first
         // one.
         contestResponse.leagueMetadata?.let { leagueMeta ->
            onLeagueLoaded(leagueMeta)
         }
         PagingSource.LoadResult.Page(
            contestResponse.result,
            null,
            contestResponse.next?.let { nextPage ->
               "${baseUrl.dropLast(1)}$nextPage"
            }
         )
      } catch (e: IOException) {
         PagingSource.LoadResult.Error(e)
      } catch (e: HttpException) {
         PagingSource.LoadResult.Error(e)
      }
   }
}
