/*
 * Function object that returns a new PagingSource on every call, because a paging source can't be
 * reused after invalidation. Both sources it builds take the API client's base URL and the home
 * service.
 */
package app.home2

import androidx.paging.PagingSource
import app.paging.OpinionsClosedEventPagingSource
import app.paging.OpinionsOpenEventPagingSource
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel

class OpinionSourceProvider(
    private val variant: Int,
    private val useCase: HomeUseCaseImpl
) :
    () -> PagingSource<String, OpinionModel> {
    override fun invoke(): PagingSource<String, OpinionModel> {
        // Only variant 1 yields the open-event source; any other value, such as 0, 2 or -1, yields
        // the closed-event source.
        return when (variant) {
            1 -> {
                OpinionsOpenEventPagingSource(useCase.networkClient.getApiClient().baseUrl().toString(), useCase.homeApiService) as PagingSource<String, OpinionModel>
            }
            else -> {
                OpinionsClosedEventPagingSource(useCase.networkClient.getApiClient().baseUrl().toString(), useCase.homeApiService) as PagingSource<String, OpinionModel>
            }
        }
    }
}
