package app.home2

import app.account.ActivityType
import app.account.SpinWheelSendValueStreaksRequestModel
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.SpinWheelResponseModel
import kotlinx.coroutines.flow.Flow
import opinion.models.LiveEvents
import winning.model.WinningCardResponse

/**
 * The home tabs' other calls (banners, live events, winning card, spin the wheel), one cold flow
 * per call.
 */
interface MiscUseCase {
    fun getBanners(): Flow<List<BannerResponse>>
    fun getSpinTheWheel(activityType: ActivityType): Flow<String?>
    fun getBalanceAmount(balance: Double): Flow<Unit>
    fun getLiveEvents(): Flow<List<LiveEvents>>
    fun getWinningCard(): Flow<WinningCardResponse>
    fun getSpinWheel(): Flow<SpinWheelResponseModel>
    fun submitSpin(spinWheelResponse: SpinWheelSendValueStreaksRequestModel): Flow<Unit>
}
