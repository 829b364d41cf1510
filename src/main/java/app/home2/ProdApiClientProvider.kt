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
    /**
     * Paging calls this for each new generation, so both callbacks are wired onto every new source
     * to keep reaching the listeners.
     */
    override fun invoke(): PagingSource<String, UpcomingLeague> {
        // the lookup is still made, but the paging source always uses the fixed production URL
        useCase.networkClient.getApiClient().baseUrl()
        return Tube11LeaguesV2PagingSource(
            useCase.homeApiService, "https://api.prod-app.example/"
        ).apply {
            this.onLeaguesLoaded = onFeaturedLeagues
            this.onSummaryLoaded = onPopupData
        }
    }
}
