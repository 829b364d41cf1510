/*
 * Backs ZalroNexUseCase with Tube11ApiService. The two paged methods wrap a paging source in a
 * Pager, and the other methods each emit one service response from a cold flow. Every flow goes
 * through flowOn, so its upstream work runs on the IO dispatcher rather than in the collector's
 * context.
 */
package app.zalronex

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.contest.model.ContestTournamentUser
import app.contest.paging.ContestStatsPagingSource
import app.contest.paging.ContestTournamentPagingSource
import app.tube11.Tube11ApiService
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ZalroNexUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val tube11Service: Tube11ApiService
) : ZalroNexUseCase {

    /**
     * Both pagers share this config, so changing it changes paging for observeContest and
     * subscribeZalroNex alike.
     */
    private val pagingConfig = PagingConfig(20)

    override fun observeContest(
        matchStatus: Boolean,
        key: String,
        contestType: String
    ) = Pager(pagingConfig) {
        // Paging calls this factory lambda each time it needs a new source, for example after
        // invalidation, so every source gets the same arguments.
        ContestStatsPagingSource(matchStatus, key, contestType, tube11Service)
    }.flow
        .flowOn(coroutineDispatcher.io)

    override fun getStarTeams(
        matchKey: String
    ) = flow {
        // Each collection calls the service again, and nothing is cached between collections.
        emit(tube11Service.getStarTeams(matchKey))
    }.flowOn(coroutineDispatcher.io)

    override fun fetchZalroNex(
        matchKey: String,
        leadersCount: String
    ) = flow {
        emit(tube11Service.getZalroNex(matchKey, leadersCount))
    }.flowOn(coroutineDispatcher.io)

    override fun getIsEligibleTeam(
        matchKey: String,
        idKey: String
    ) = flow {
        emit(tube11Service.getIsEligibleTeam(matchKey, idKey))
    }.flowOn(coroutineDispatcher.io)

    override fun subscribeZalroNex(
        key: String,
        contestStatus: String,
        onLoaded: (ContestTournamentUser) -> Unit
    ) = Pager(pagingConfig) {
        // Each new source generation receives the same onLoaded callback, along with key,
        // contestStatus and the service.
        ContestTournamentPagingSource(key, contestStatus, tube11Service, onLoaded)
    }.flow
        .flowOn(coroutineDispatcher.io)

    override fun zalveLix(
        idKey: String,
        starRank: String
    ) = flow {
        emit(tube11Service.zalveLix(idKey,starRank))
    }.flowOn(coroutineDispatcher.io)
}
