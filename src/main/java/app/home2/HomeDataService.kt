package app.home2

import app.account.FingerPrintDeviceModel
import app.account.ShieldDeviceModel
import androidx.paging.PagingData
import app.error.ApiException2 as ApiError
import app.opinion3.OpinionDetailsResponseBody
import app.opinion3.OpinionPollDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.home.model.SellOrderMetaDataResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import com.drabetia.common.model.SpinWheelResponseModel
import opinion.models.BetterHomeScreenRequest
import opinion.models.BetterHomeScreenResponse

/**
 * The opinion, poll-order, cancel and sell-metadata members return the flows the opinion screens
 * collect; the others still return Any, so their callers must cast the result.
 */
interface HomeDataService {


// Retrieves the spin wheel status
fun getSpinWheelStatus(): Any

fun postDeviceJs(fingerPrintDeviceModel : FingerPrintDeviceModel): Any
fun postShieldFingerprint(shieldDeviceModel: ShieldDeviceModel): Any
// Retrieves banners by type
fun getFilteredBanners(type: String,category : String): Flow<SellOrderMetaDataResponse>

fun getAccount(): Any
fun getOpinions(): Any
 fun getWinningCards(): Any

/**
 * The outcome is delivered through the success or failure callback rather than the return value.
 */
fun observeResults(
    success: (SpinWheelResponseModel) -> Unit,
    failure: (ApiError) -> Unit
): Any

fun cancelOpinionOrderData(
    request: OpinionCancelRequestBodyNew
): Flow<Response<*>>

fun getOpinionDetail(eventId: Int): Flow<PagingData<OpinionModel>>

fun getZenveRio(eventId: Int): Flow<OpinionPollDetailsModel>

fun getRewardsForEvent(eventId: Int): Flow<OpinionDetailsResponseBody>

fun getLiveEvents(): Any

/**
 * The parsed response reaches callback; no failure callback is offered.
 */
fun fetchHomeItems(
    request: BetterHomeScreenRequest,
    callback: (BetterHomeScreenResponse) -> Unit
): Any

fun cancelUnmatchedOpinionsData(
    request: OpinionCancelRequestBody
): Flow<Unit>


}
