/*
 * Each invocation builds a new home-screen paging source from the fixed request and the home
 * service. metaDataCallback is attached as its page callback so metadata reaches the caller.
 */
package app.home2

import androidx.paging.PagingSource
import home.paging.HomeScreenPagingSource
import opinion.models.BetterHomeScreenRequest
import opinion.models.HomeScreenMetaData

class SellOrderMetaDataProvider(
    private val request: BetterHomeScreenRequest,
    private val useCase: HomeUseCaseImpl,
    private val metaDataCallback: (HomeScreenMetaData) -> Unit
) : () -> PagingSource<String, Any> {
    /**
     * Items are typed Any, so consumers must check each item's type themselves.
     */
    override fun invoke(): PagingSource<String, Any> {
        return HomeScreenPagingSource(
            request,
            useCase.homeApiService
        ).apply {
            this.pageCallback = metaDataCallback
        }
    }
}
