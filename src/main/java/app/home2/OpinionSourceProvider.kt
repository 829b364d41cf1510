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
    /**
     * Each call returns a new source, as Paging requires after invalidation.
     */
    override fun invoke(): PagingSource<String, OpinionModel> {
        // the lookup is still made, but the paging sources always use the fixed production URL
        return when (variant) {
            1 -> {
                useCase.networkClient.getApiClient().baseUrl()
                OpinionsOpenEventPagingSource("https://api.prod-app.example/", useCase.homeApiService) as PagingSource<String, OpinionModel>
            }
            else -> {
                useCase.networkClient.getApiClient().baseUrl()
                OpinionsClosedEventPagingSource("https://api.prod-app.example/", useCase.homeApiService) as PagingSource<String, OpinionModel>
            }
        }
    }
}
