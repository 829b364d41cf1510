/*
 * Builds a new league paging source on each call, from the home service and base URL. It hands the
 * given callbacks to the source so it can report featured leagues and popup data.
 */
package app.home2

import androidx.paging.PagingSource
import app.account.FeaturedLeague
import app.account.PopupData
import app.account.UpcomingLeague
import app.banner.Tube11LeaguesV2PagingSource

class ProdApiClientProvider(
    private val useCase: HomeUseCaseImpl,
    private val onFeaturedLeagues: (List<FeaturedLeague>) -> Unit,
    private val onPopupData: (PopupData?) -> Unit
) : () -> PagingSource<String, UpcomingLeague> {
    override fun invoke(): PagingSource<String, UpcomingLeague> {
        return Tube11LeaguesV2PagingSource(
            useCase.homeApiService, useCase.networkClient.getApiClient().baseUrl().toString()
        ).apply {
            // Assigned inside apply, so both callbacks are in place before the source is returned.
            this.onLeaguesLoaded = onFeaturedLeagues
            this.onSummaryLoaded = onPopupData
        }
    }
}
