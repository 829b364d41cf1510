/*
 * Builds Paging 3 flows for the three contest queries declared by ContestDataSource. Each method
 * wraps a Pager around a paging source made by its factory, which first resets the network client
 * and then hands the client's current base URL to the new source, together with the caller's
 * callback. Every flow runs its upstream on the IO dispatcher through flowOn, and all three pagers
 * share one page configuration.
 */
package contest

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.daltetia.Tube11DalteTiaPagingSource
import app.daltetia.Tube11MyContestPagingSource
import app.daltetia.Tube11MyTeamPagingSource
import app.network.ApiClientProvider
import app.tube11.Tube11ApiService
import com.drabetia.common.model.LeagueResponseModel
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.daltetia.ContestModel
import app.daltetia.MyTeamModel
import contest.content.MyContest

class ContestDataSourceImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val networkClient: ApiClientProvider,
    private val tube11Service: Tube11ApiService
) : ContestDataSource {
    /**
     * Page size 20, shared by all three pagers; the other settings keep the Paging defaults, so
     * the first load asks for 60 items, three pages.
     */
    private val pagingConfig = PagingConfig(20)
    override fun fetchMyContestCount(
        contestId: String,
        onCountLoaded: (Int) -> Unit
    ): Flow<PagingData<MyContest>> {
        // The factory runs again on every refresh or invalidation, so each new source gets the
        // base URL read just after reset(), not one captured when the flow was built.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                networkClient.reset()
                Tube11MyContestPagingSource(contestId, tube11Service, networkClient.getApiClient().baseUrl().toString()).apply {
                    // The callback is set on each newly made source, so a replacement source after
                    // a refresh still reports to the same caller.
                    this.onCountLoaded = onCountLoaded
                }
            },
        ).flow.flowOn(coroutineDispatcher.io)
    }

    override fun fetchMetaData(
        contestId: String,
        onLeagueLoaded: (LeagueResponseModel) -> Unit
    ): Flow<PagingData<ContestModel>> {
        val pageConfig = pagingConfig
        return Pager(
            config = pageConfig,
            pagingSourceFactory = {
                networkClient.reset()
                Tube11DalteTiaPagingSource(contestId, tube11Service, networkClient.getApiClient().baseUrl().toString()).apply {
                    this.onLeagueLoaded = onLeagueLoaded
                }
            }
        ).flow.flowOn(coroutineDispatcher.io)
    }

    override fun fetchMyTeamCount(
        contestId: String,
        onCountLoaded: (Int) -> Unit
    ): Flow<PagingData<MyTeamModel>> {
        val config = pagingConfig
        return Pager(
            config = config,
            pagingSourceFactory = {
                networkClient.reset()
                Tube11MyTeamPagingSource(contestId, tube11Service, networkClient.getApiClient().baseUrl().toString()).apply {
                    this.onCountLoaded = onCountLoaded
                }
            },
        ).flow.flowOn(coroutineDispatcher.io)
    }
}
