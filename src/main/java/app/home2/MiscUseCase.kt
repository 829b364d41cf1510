package app.home2

import app.account.ActivityType
import app.account.SpinWheelSendValueStreaksRequestModel
import kotlinx.coroutines.flow.Flow

/**
 * Most result types here are nullable, so a result may carry no body. The live list is the only
 * non-nullable one.
 */
interface MiscUseCase {
    fun getWinningCard() : Flow<StateResult<WinningCardResponse?>>
    fun liveEventsResponse(): Flow<StateResult<List<Live>>>
    fun getSpinTheWheelOnLowBalanceApi(typeSpin: ActivityType): Flow<StateResult<SpinWheelResponse?>>
    fun getSpinWheelApi(): Flow<StateResult<SpinWheelResponse?>>
    fun getBalanceAmount(amount: Double): Flow<StateResult<SpinWheelSendValueStreaksResponse?>>
    fun getBannersResponse(): Flow<StateResult<BannerListResponse?>>
    fun submitSpin(streaksRequestModel: SpinWheelSendValueStreaksRequestModel): Flow<StateResult<SpinWheelSendValueStreaksResponse?>>
}
