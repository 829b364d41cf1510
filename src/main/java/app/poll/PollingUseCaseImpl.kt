/*
 * Implements PollingUseCase by wrapping each pollService call in a cold flow that flowOn moves to
 * the provider's io dispatcher. The network call therefore starts only when the flow is collected,
 * and runs again on each new collection.
 */
package app.poll

import app.account.ActivityType
import app.account.SpinWheelSendValueRequestModel
import lastcache.CacheValueSetter
import com.drabetia.common.model.PollingDetailModel as Poll
import com.drabetia.common.model.SpinWheelResponseModel as WalletPageSpinTheWheel
import app.home2.HomeApi
import app.home2.HomeApiService
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PollingUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val pollService : HomeApi,
    private val homeApiService: HomeApiService,
    private val lastCacheSetter: CacheValueSetter
) : PollingUseCase {

    override fun getPollingDetails(pollId : Int): Flow<Poll?> {
        return flow {
            emit(pollService.getPoll(pollId = pollId))
        }.flowOn(coroutineDispatcher.io)
    }


    override fun getSpinTheWheelOnLowBalance(platformType: ActivityType): Flow<WalletPageSpinTheWheel?> {
        return flow {
            // Passes true as the first argument and sends the platform as the enum constant's name
            // string, not its ordinal.
            emit(pollService.getSpinWheel(true,  platformType.name))
        }.flowOn(coroutineDispatcher.io)
    }

    override fun sendSpinWheelResponseOnLowBalance(value: Double): Flow<Unit?> {
        return flow {
            // The post's return value is dropped, and Unit is emitted only after the call returns
            // normally. An exception ends the flow with that error instead.
            pollService.postSpinWheel(true, SpinWheelSendValueRequestModel(rewardAmount = value))
            emit(Unit)
        }.flowOn(coroutineDispatcher.io)
    }

}
