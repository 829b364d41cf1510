/*
 * Implements TeamRepository by turning each PollingPlaceService call into a cold flow that sends
 * the request when collected and runs on the IO dispatcher through flowOn. Only the wallet fetch
 * has a side effect: it writes the result through the cache setter before emitting it.
 */
package app.cymetec

import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.poll.request.CreatePollRequest
import lastcache.CacheValueSetter
import com.drabetia.melrafen.data.model.MelraFenMetaData
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.TeamRepository

internal class PollingPlaceUseCaseImpl(
    private val pollingPlaceService: PollingPlaceService,
    private val lastCacheSetter: CacheValueSetter,
    private val coroutineDispatcher: CoroutineDispatcherProvider
): TeamRepository {

    override fun fetchUserProfile(): Flow<UserProfileResponse> = flow {
        emit(pollingPlaceService.getProfile())
    }.flowOn(coroutineDispatcher.io)

    override fun getWallets(): Flow<WalletsResponse> = flow {
        val wallets = pollingPlaceService.getWallets()
        // Hand the freshly fetched wallets to the cache before emitting them
        lastCacheSetter.setCachedWallets(wallets)
        emit(wallets)
    }.flowOn(coroutineDispatcher.io)

    override fun getPollMetaData(id: Int): Flow<MelraFenMetaData> = flow {
        emit(pollingPlaceService.getPollMetaData(id))
    }.flowOn(coroutineDispatcher.io)

    override fun createPollOrder(request: CreatePollRequest): Flow<Unit> = flow {
        pollingPlaceService.createPollOrder(request)
        // Unit is emitted only after the POST returns, so a collector can treat the emission as
        // completion. A thrown exception ends the flow with no emission.
        emit(Unit)
    }.flowOn(coroutineDispatcher.io)

}
