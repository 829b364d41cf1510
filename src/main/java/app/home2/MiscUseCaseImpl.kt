/*
 * Wraps HomeApiService calls in cold flows for banners, spin the wheel, live events and the
 * winning card. Each flow makes its request only when collected and emits exactly once. flowOn
 * moves the request onto the io dispatcher, so collectors on the main thread are not blocked, and
 * a failed call reaches the collector as an exception.
 */
package app.home2

import app.account.ActivityType
import app.account.SpinWheelSendValueRequestModel
import app.account.SpinWheelSendValueStreaksRequestModel
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.SpinWheelResponseModel
import dispatchers.CoroutinesDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import opinion.models.LiveEvents
import winning.model.WinningCardResponse

class MiscUseCaseImpl(
    val coroutineDispatcher: CoroutinesDispatcherProvider,
    val homeApiService: HomeApiService
) : MiscUseCase {

    override fun getBanners(): Flow<List<BannerResponse>> =
        flow {
            emit(
                homeApiService.getBannerList()
            )
        }.flowOn(coroutineDispatcher.io)
    override fun getSpinTheWheel(activityType: ActivityType): Flow<String?> =
        flow {
            // Trading-battle activity types get the instrument-specific wheel, with displayName
            // sent as instrument_type; every other type gets the default wheel.
            val spinWheelResponse =
                if (activityType.isTradingBattleTypes){
                    homeApiService.getSpinWheel(true, activityType.displayName)
                } else {
                    homeApiService.getSpinWheelDefault()
                }
            // Only the pre-spin subtitle is emitted, and it may be null; the rest of the wheel
            // response is dropped.
            emit(spinWheelResponse.preSpwSubTitle)
        }
            .flowOn(coroutineDispatcher.io)

    /**
     * Posts the balance as the spin-wheel value with is_onboarding_l1 set to true, and emits Unit
     * once the POST succeeds.
     */
    override fun getBalanceAmount(balance: Double): Flow<Unit> =
        flow {
            emit(
                homeApiService.postSpinWheel(true ,SpinWheelSendValueRequestModel(balance))
            )
        }
            .flowOn(coroutineDispatcher.io)

    override fun getLiveEvents(): Flow<List<LiveEvents>> =
        flow {
            emit(
                homeApiService.getLiveList()
            )
        }.flowOn(coroutineDispatcher.io)

    override fun getWinningCard(): Flow<WinningCardResponse> = flow {
        emit(homeApiService.getWinningCard())
    }.flowOn(coroutineDispatcher.io)


    override fun getSpinWheel(): Flow<SpinWheelResponseModel> = flow {
        emit(homeApiService.getSpinWheelDefault())
    }.flowOn(coroutineDispatcher.io)

    /**
     * Emits Unit after the streaks request has been posted; nothing from the reply is kept.
     */
    override fun submitSpin(spinWheelResponse: SpinWheelSendValueStreaksRequestModel): Flow<Unit> = flow {
        emit(homeApiService.sendSpinWheelResponse(spinWheelResponse))
    }.flowOn(coroutineDispatcher.io)
}
