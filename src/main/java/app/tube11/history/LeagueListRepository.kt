/*
 * Builds three paged flows of league history, one per status, each from a Pager whose paging
 * source asks the API service for that status. All three share one PagingConfig and are passed
 * with the IO dispatcher to flowOnDispatcher.
 */
package app.tube11.history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import app.tube11.Tube11ApiService
import util.flowOnDispatcher

class LeagueListRepository(
    private val tube11Service: Tube11ApiService,
    private val coroutineDispatcher: CoroutineDispatcherProvider
) : LeagueListSource {
    private val config = PagingConfig(DEFAULT_SEARCH_PAGE_SIZE)

    /**
     * The factory lambda makes a fresh paging source whenever the Pager needs one, such as on
     * refresh, since an invalidated source cannot be reused.
     */
    override fun completedLeagues() = flowOnDispatcher(
        Pager(
            config = config,
            pagingSourceFactory = {
                Tube11HistoryPagingSource("completed", tube11Service)
            },
        ).flow,
        coroutineDispatcher.io
    )

    override fun ongoingLeagues() = flowOnDispatcher(
        Pager(
            config = config,
            pagingSourceFactory = {
                Tube11HistoryPagingSource("ongoing", tube11Service)
            },
        ).flow,
        coroutineDispatcher.io
    )

    override fun upcomingLeagues() = flowOnDispatcher(
        Pager(
            config = config,
            pagingSourceFactory = {
                Tube11HistoryPagingSource("upcoming", tube11Service)
            },
        ).flow,
        coroutineDispatcher.io
    )
}
