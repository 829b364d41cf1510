/*
 * Pages the user's contests from the Tube11 API, keyed by full URLs. The first load requests
 * baseUrl plus initApiEndPoint. Each later key appends the response's next path to baseUrl minus
 * its last character. Only forward keys are produced, and IO or HTTP failures become
 * LoadResult.Error.
 */
package app.daltetia

import analytics2.PagingSourceBase
import app.tube11.Tube11ApiService
import contest.content.MyContest
import java.io.IOException
import retrofit2.HttpException
import androidx.paging.PagingSource

class Tube11MyContestPagingSource(
   private val initApiEndPoint: String,
   private val tube11Service: Tube11ApiService,
   private val baseUrl: String
) : PagingSourceBase<String, MyContest>() {
   
   var onCountLoaded: (Int) -> Unit = {}
   
   override fun onInvalidated() {}

   override suspend fun loadItems(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, MyContest> {
      return try {
         val url = params.key ?: (baseUrl + initApiEndPoint)
         val contestResponse = tube11Service.getMyContests(url)

         // The response count is passed to onCountLoaded on every successful page load, not only
         // the first.
         contestResponse.count.let { count1 ->
            onCountLoaded(count1)
         }
         
         PagingSource.LoadResult.Page(
            contestResponse.result,
            null,
            contestResponse.next?.let { nextPage -> "${baseUrl.dropLast(1)}$nextPage" }
         )
      } catch (e: IOException) {
         PagingSource.LoadResult.Error(e)
      } catch (e: HttpException) {
         PagingSource.LoadResult.Error(e)
      }
   }
}
