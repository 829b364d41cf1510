/*
 * Pages the user's teams from the Tube11 API with full URLs as keys. The first load uses baseUrl
 * plus initApiEndPoint, and later keys append the next path to baseUrl without its last character.
 * There is no backward key, and IO or HTTP failures are returned as LoadResult.Error.
 */
package app.daltetia

import analytics2.PagingSourceBase
import app.tube11.Tube11ApiService
import java.io.IOException
import retrofit2.HttpException
import androidx.paging.PagingSource

class Tube11MyTeamPagingSource(
   private val initApiEndPoint: String,
   private val tube11Service: Tube11ApiService,
   private val baseUrl: String
) : PagingSourceBase<String, MyTeamModel>() {

   var onCountLoaded: (Int) -> Unit = {}

   override fun onInvalidated() {}

   override suspend fun loadItems(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, MyTeamModel> {
      return try {
         val url = params.key ?: (baseUrl + initApiEndPoint)
         val contestResponse = tube11Service.getMyTeams(url)

         // Runs on each successful page, so onCountLoaded may be called more than once per paging
         // session.
         onCountLoaded.invoke(contestResponse.count)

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
