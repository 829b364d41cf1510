/*
 * Fetches wallets once per collection, caches them, then emits them.
 */
package app.eventdata

import app.account.WalletsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetWalletsCoroutine (
    private val useCase: EventsUseCaseImpl,
) {
    operator fun invoke(): Flow<WalletsResponse> {
        return flow{
            val data = useCase.eventsApiService.fetchWallets()
            // Written to the cache before emit; a failed fetch leaves the cache unchanged.
            useCase.lastCacheSetter.setCachedWallets(data)
            emit(data)
        }
    }
}
